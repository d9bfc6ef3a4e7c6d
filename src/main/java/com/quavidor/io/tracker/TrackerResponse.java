package com.quavidor.io.tracker;

/**
 * A handler for the response of a request.
 */
public interface TrackerResponse {
  /**
   * @param code status code of the response.
   */
  void handleResponse(int code, String s);
}
