/*
 * Forwards Picasso's result for a contact photo to the owning loader's AvatarListener: success
 * passes the avatar view, an error signals the fallback, and nothing happens when no listener is
 * set.
 */
package unnamed;

import com.squareup.picasso.Callback;

class ContactPhotoCallback implements Callback
{

	public final ContactAvatarLoader.ContactPhotoTask task;

	public ContactPhotoCallback(ContactAvatarLoader.ContactPhotoTask contactPhotoTask)
	{
		this.task = contactPhotoTask;
	}

	@Override
	public final void onSuccess()
	{
		if (task.owner.listener != null)
		{
			task.owner.listener.onAvatarSet(task.owner.avatarView);
		}
	}

	@Override
	public final void onError()
	{
		if (task.owner.listener != null)
		{
			task.owner.listener.onAvatarFallback();
		}
	}
}
