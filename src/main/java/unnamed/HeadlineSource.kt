/*
 * Holds a source's name and its headline URL, both fixed at construction.
 */
package unnamed

class HeadlineSource(val sourceName: String, val sourceHeadlineUrl: String) {

}
