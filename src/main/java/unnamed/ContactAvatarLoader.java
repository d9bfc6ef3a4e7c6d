/*
 * Fills one CircleImageView with an avatar for a call's contact. bindSearch sets the border width
 * from the display mode, takes number, name and spam flag from the Search (or from app-level
 * values when it is null), sets fill and border colours, then either shows a spam drawable at once
 * or starts a ContactPhotoTask. That task looks the number up in the contacts provider off the
 * main thread; back on the main thread it hands a found photo to Picasso, or else draws initials
 * or a generic person placeholder. The task reads contactName, displayMode and isSpam from the
 * loader when it finishes, and reports the outcome through AvatarListener.
 */
package unnamed;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.search.data_models.Contact;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.views.CircleImageView;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.InputStream;

/**
 * Helps you to load contact avatars based on a contact number. This class
 * decides whether to show the contact's image or an initials-based drawable if
 * the contact image is not available.
 */
public class ContactAvatarLoader {

	/**
	 * The one view that bindSearch and every photo task draw into, created once per loader.
	 */
	public final CircleImageView avatarView;
	/**
	 * Border widths chosen by display mode in bindSearch; thin and small come from a(1), medium,
	 * default and large from a(2).
	 */
	@SuppressWarnings("FieldCanBeLocal")
	public final int borderWidthThin;
	@SuppressWarnings("FieldCanBeLocal")
	public final int borderWidthSmall;
	@SuppressWarnings("FieldCanBeLocal")
	public final int borderWidthDefault;
	@SuppressWarnings("FieldCanBeLocal")
	public final int borderWidthMedium;
	@SuppressWarnings("FieldCanBeLocal")
	public final int borderWidthLarge;
	public final Context context;
	public final ColorCustomization colorCustomization;
	/**
	 * Name, number and spam flag persist between bindSearch calls, and ContactPhotoTask reads them
	 * only when it finishes, so a newer bind changes what an older task draws.
	 */
	public String contactName = "";
	public int displayMode;
	/**
	 * Optional and set directly on the field; when null, no outcome callbacks are made.
	 */
	public AvatarListener listener;
	public String number = "";
	/**
	 * Assigned only when bindSearch gets a Search; with a null Search it keeps its earlier value.
	 */
	public boolean isSpam = false;

	public ContactAvatarLoader(Context context) {
		this.context = context;
		avatarView = new CircleImageView(context);
		colorCustomization = CalldoradoApplication.r(context).q();


		int width = CustomizationUtil.a(42, context);
		int height =  CustomizationUtil.a(42, context);
		int spamWidth = CustomizationUtil.a(42, context);
		int spamHeight = CustomizationUtil.a(42, context);
		int margin = CustomizationUtil.a(42, context);
		int spamCircleSize = CustomizationUtil.a(50, context);
		int strokeWidth = CustomizationUtil.a(1, context);

		borderWidthThin = CustomizationUtil.a(1, context);
		borderWidthSmall = CustomizationUtil.a(1, context);
		borderWidthMedium = CustomizationUtil.a(2, context);
		borderWidthDefault = CustomizationUtil.a(2, context);
		borderWidthLarge = CustomizationUtil.a(2, context);
	}

	/**
	 * Must run on the main thread, since it changes the view and starts an AsyncTask.
	 */
	public final void bindSearch(final Search search, int displayMode) {

		this.displayMode = displayMode;

		synchronized (this) {
			synchronized (this) {
				Logger2.i("LzX", "createView: "+this.displayMode+", "+number+", "+contactName);
				// Set the border width
				switch (this.displayMode) {
					// Modes 0, 1, 3, 4, 5 and 6 set a width; any other mode, such as 2, leaves the
					// border width unchanged.
					case 0:
						avatarView.setBorderWidth(borderWidthDefault);
						break;
					case 3:
					case 6:
						avatarView.setBorderWidth(borderWidthMedium);
						break;
					case 1:
						avatarView.setBorderWidth(borderWidthSmall);
						break;
					case 4:
						avatarView.setBorderWidth(borderWidthLarge);
						break;
					case 5:
						avatarView.setBorderWidth(borderWidthThin);
						break;
				}
			}
		}

		// Set the colours
		if (search == null) {
			// Without a Search, the number comes from F().d unless that is empty, in which case
			// the unknown-caller text is used for the number, and it is used for the name in every
			// case.
			if(TextUtils.isEmpty(CalldoradoApplication.r(context).F().d))
			{
				number = ConfigStore.getInstance(context).unknownCaller;
			}
			else
			{
				number = CalldoradoApplication.r(context).F().d;
			}
				contactName = ConfigStore.getInstance(context).unknownCaller;
		} else {
			// The number comes from search.u(), or from search.v() when that is empty; the name
			// comes from search.j(context).
			number = search.u();
			isSpam = search.x();
			if (TextUtils.isEmpty(number)) {
				number = search.v();
			}
			contactName = search.j(context);
		}

		// With the C() flag set, the fill is v(isSpam) and the border is v(true) for spam or u()
		// otherwise; without it, the fill is derived from i() with 25 and the border uses
		// v(isSpam).
		if(CalldoradoApplication.r(context).a.j().C()) {
			avatarView.setFillColor(colorCustomization.v(isSpam));
			if(isSpam)
				avatarView.setBorderColor(colorCustomization.v(true));
			else
				avatarView.setBorderColor(colorCustomization.u());
		}
		else{
			avatarView.setFillColor(ColorUtils.d(colorCustomization.i(), 25));
			avatarView.setBorderColor(colorCustomization.v(isSpam));
		}

		// search.v() can leave the number null; F().d is then tried, and a number that is still
		// null or empty makes the photo task skip the lookup.
		if (number == null) {
			number = CalldoradoApplication.r(context).F().d;
		}

		avatarView.setVisibility(View.VISIBLE);
		// Spam calls never start a photo task: the spam drawable is set directly, with a raw
		// border width of 5 that overrides the mode width chosen above.
		if (isSpam) {
			Logger2.i("LzX", "createSpamView");
			Context actcontext = context;
			int radius = CustomizationUtil.b(actcontext, 10);
			int shadow = CustomizationUtil.a(33, actcontext);
			ViewUtil.r(avatarView, 0, shadow);
			avatarView.setBorderOverlay(true);
			avatarView.setBorderWidth(5);
			avatarView.setImageResource(R.drawable.cdo_spam);
		} else {
			// Handle contacts & creating initials drawable here
			new ContactPhotoTask(context, number).execute();
		}
	}

	/**
	 * Inner class so it can read the loader's view, colours and current name, mode and spam flag;
	 * owner exposes the loader to ContactPhotoCallback.
	 */
	public class ContactPhotoTask extends AsyncTask<Void, Void, Bitmap>
	{
		final ContactAvatarLoader owner = ContactAvatarLoader.this;
		public final String number;
		public final Context context;
		public Bitmap photo;
		/**
		 * Set in doInBackground and reused in onPostExecute as the Picasso source.
		 */
		public Uri photoUri;

		public ContactPhotoTask(Context context, String number)
		{
			this.context = context;
			this.number = number;
		}

		@Override
		public final Bitmap doInBackground(Void... urls)
		{
			// The lookup needs READ_CONTACTS and a non-empty number; otherwise photoUri stays null
			// and the task returns null, which leads to the initials or placeholder path.
			boolean hasPermission = PermissionUtil.hasPermission(ContactAvatarLoader.this.context, Manifest.permission.READ_CONTACTS);

			Uri photoUri = null;

			if (hasPermission && number != null && !number.isEmpty()) {
				ContactApi.b();
				ContactApi.c = null;
				Contact contact = ContactApi.b().c(ContactAvatarLoader.this.context, number);

				// The contact's a value is appended as an id, so id 42 gives the Contacts content
				// URI ending in /42.
				if (contact != null) {
					Uri baseUri = ContactsContract.Contacts.CONTENT_URI;
					photoUri = ContentUris.withAppendedId(baseUri, contact.a);
				}
			}
			this.photoUri = photoUri;
			if (this.photoUri != null) {
				// An SQLiteException while opening the photo stream is swallowed, leaving photo
				// null so the fallback path runs.
				try {
					Logger2.i("LzX", "context is null? " + (context == null) + ",       Uti is null? " + (this.photoUri == null));
					InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), this.photoUri);
					photo = BitmapFactory.decodeStream(is);
				} catch (SQLiteException e) {

				}
			}

			return photo;
		}

		@Override
		public final void onPostExecute(Bitmap bmp)
		{
			// Reads the loader's current isSpam, so a bind that marked the call as spam after this
			// task started stops this task from drawing anything.
			if (!isSpam) {
				if (bmp != null && avatarView != null &&
						context != null) {
					Logger2.i("LzX", "Image bmp!=null, we have a contact image");
					// The decoded bitmap only shows that a photo exists; Picasso loads the image
					// again from photoUri, sized to b(context, 65) on each side, and reports
					// through ContactPhotoCallback.
					Picasso picasso = Picasso.d();
					RequestCreator requestCreator = new RequestCreator(picasso, photoUri);
					requestCreator.b.a(
							CustomizationUtil.b(context, 65),
							CustomizationUtil.b(context, 65)
					);
					requestCreator.b();
					requestCreator.a(avatarView, new ContactPhotoCallback(this));
				} else {
					// The listener hears about the fallback before the initials or placeholder are
					// drawn.
					if (listener != null) {
						listener.onAvatarFallback();
					}
					Logger2.i("LzX", "Image not existent on contact, using initals");
					String name = contactName;
					int displayMode = ContactAvatarLoader.this.displayMode;
					if (avatarView != null) {
						// Calculate sizes first
						Logger2.i("LzX", "setUnknownOrInitialsView");
						Context actContext = ContactAvatarLoader.this.context;
						// These defaults apply to every mode except 1, which gets a smaller font,
						// padding, border and drawable size; font size and padding matter only for
						// the placeholder.
						int padding = CustomizationUtil.b(actContext, 20), baseFontSize = 80, desiredSize = 72, rectSize = 26;

						switch (displayMode) {
							case 1:
								baseFontSize = CustomizationUtil.a(34, actContext);
								padding = CustomizationUtil.b(actContext, 8);
								rectSize = 16;
								desiredSize = 42;
								break;
						}

						avatarView.setVisibility(View.VISIBLE);

						int fillColor = colorCustomization.v(isSpam);
						// Initials are drawn only for a non-blank name that is not the
						// unknown-caller text, the private-caller text, or the unknown-caller text
						// with punctuation removed; any other name gets the placeholder.
						if (name != null && !TextUtils.isEmpty(name) && TextUtils.getTrimmedLength(name) != 0 &&
								!name.equalsIgnoreCase(ConfigStore.getInstance(actContext).unknownCaller) &&
								!name.equalsIgnoreCase(ConfigStore.getInstance(actContext).privateCaller) &&
								!name.equalsIgnoreCase(ConfigStore.getInstance(actContext).unknownCaller.replaceAll("\\p{P}",""))) {

							if (!TextUtils.isEmpty(name)) {
								Logger2.i("LzX", "Name NOT empty");
								// Letters are the first character of the first word, then a dot
								// and the first character of the last word: "Ann Lee Smith" gives
								// first "Ann", last ".Smith", letters "A.S"; the single word "Ann"
								// gives "A".
								String[] lastname = name.split(" ");

								String firstname = "";
								String lastNameText = "";
								for (int i = 0; i < lastname.length; i++) {

									if (lastname.length == 1) {
										firstname = lastname[0];
										lastNameText = "";

									} else {

										firstname = lastname[0];
										lastNameText = "." + lastname[lastname.length - 1];
									}
								}
								Logger2.i("LzX", "Firstname: " + firstname);
								Logger2.i("LzX", "Lastname: " + lastNameText);

								// With the C() flag, the drawable's fill changes from v(isSpam) to
								// i().
								if(CalldoradoApplication.r(actContext).a.j().C())
									fillColor = colorCustomization.i();
								String letters = (TextUtils.isEmpty(firstname) ? "" : firstname.substring(0, 1)) + (TextUtils.isEmpty(lastNameText) ? "" : lastNameText.substring(0, 2));
								InitialsDrawable.InitialsDrawableBuilder builder = new InitialsDrawable.InitialsDrawableBuilder();
								builder.width = CustomizationUtil.a(desiredSize, actContext);
								builder.height = CustomizationUtil.a(desiredSize, actContext);
								builder.fillColor = fillColor;
								builder.borderWidth = CustomizationUtil.a(rectSize, actContext);
								builder.showBorder = true;
								builder.shape = new RectShape();
								builder.textColor = 0;
								builder.text = letters;
								avatarView.setImageDrawable(new InitialsDrawable(builder));
								if(CalldoradoApplication.r(actContext).a.j().C())
									avatarView.setFillColor(colorCustomization.v(isSpam));
								else{
									// The view fill is i() lightened in HSV: value becomes 1 - (1
									// - v) * 0.2, so v = 0.5 becomes 0.9 while hue and saturation
									// are kept.
									float[] rgb = new float[3];
									Color.colorToHSV(colorCustomization.i(), rgb);
									rgb[2] = 1f - (1f - rgb[2]) * .2f;
									int c = Color.HSVToColor(rgb);
									avatarView.setFillColor(c);
								}

							}
							// Leaving here keeps the placeholder code below for names that failed
							// the check.
							return;
						}
						Logger2.i("LzX", "Display unknown placeholder image");
						View view = null;
						// Mode 5 uses a 50 by 50 view with an outline drawable as background;
						// every other mode draws the person glyph in q[0], or in q[1] when
						// K.j().c0 is false and q[1] is non-zero.
						switch (displayMode) {
							case 5:
								view = new ImageView(actContext);
								view.setLayoutParams(new ViewGroup.LayoutParams(
										CustomizationUtil.a(50, actContext),
										CustomizationUtil.a(50, actContext)));
								view.setBackground(AppCompatResources.a(actContext,R.drawable.cdo_personoutline));
								break;
							default:
								SvgFontView fontView = new SvgFontView(actContext, R.raw.cdo_person);
								view = fontView;
								int colorId = colorCustomization.q[0];
								 if(!colorCustomization.K.j().c0){
									 if(colorCustomization.q[1]!=0)
										 colorId = colorCustomization.q[1];
								 }
								fontView.setColor(colorId);
								fontView.setSize(baseFontSize);
								view.setPadding(padding, padding, padding, padding);
						}
						// The same HSV lightening as in the initials path, passed to ViewUtil.r
						// with a(33).
						float[] rgb = new float[3];
						Color.colorToHSV(colorCustomization.i(), rgb);
						rgb[2] = 1f - (1f - rgb[2]) * .2f;
						int c = Color.HSVToColor(rgb);

						ViewUtil.r(avatarView, c, CustomizationUtil.a(33,
								actContext));
						// The placeholder view is turned into a bitmap by ViewUtil.f; any
						// exception there is ignored and the avatar keeps its previous image.
						try {
							avatarView.setImageBitmap(ViewUtil.f(view));
						} catch(Exception ignored) {}
					}
				}
			}
		}
	}

	/**
	 * onAvatarSet follows a Picasso success with the contact photo; onAvatarFallback follows a
	 * missing photo or a Picasso error.
	 */
	public interface AvatarListener {

		void onAvatarSet(CircleImageView avatarView);
		void onAvatarFallback();
	}
}
