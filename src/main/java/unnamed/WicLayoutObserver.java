/*
 * Sets up an overlay window's layout params on the first layout pass, then unregisters itself as a
 * global layout listener. It sets gravity and vertical offset from the saved config and picks a
 * translucent window animation. It then calls WICController.d() and attaches an AZo touch listener
 * if the controller still has a layout.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.AZo;
import com.calldorado.ui.wic.WICController;

public class WicLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Context context;
    public final GestureDetector detector;
    public final WindowManager wm;
    public final WindowManager.LayoutParams lp;
    public final ConstraintLayout rl;
    public final WICController wicController;

    public final ViewTreeObserver viewTreeObserver;

    /**
     * True until the first layout with a non-null rl has been handled; it stops repeated setup if
     * the removal below does not happen.
     */
    public boolean firstLayoutDone;


    public WicLayoutObserver(Context context, GestureDetector detector, WindowManager wm,
            WindowManager.LayoutParams lp, ConstraintLayout rl, WICController wicController,
            ViewTreeObserver viewTreeObserver) {
		Logger2.debug("gDO", "WICTreeObserver()");
        this.context = context;
        this.detector = detector;
        this.wm = wm;
        this.lp = lp;
        this.rl = rl;
        this.wicController = wicController;
        this.firstLayoutDone = true;
        this.viewTreeObserver = viewTreeObserver;
    }


    @Override
    public void onGlobalLayout() {
		Logger2.debug("gDO", "onGlobalLayout()");

        // With rl null nothing is set up, yet the listener is still removed below, so no later
        // pass does the setup.
        if (rl != null && firstLayoutDone) {
            firstLayoutDone = false;

            Configs cfg = CalldoradoApplication.r(context.getApplicationContext()).a;
            Logger2.debug("gDO", "isCfgWindowLastLocationSetFromWIC() = " + cfg.f().g);
            Logger2.debug("gDO", "isPhoneLocked " +
                    ((KeyguardManager) context.getSystemService(
                            Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode());

            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            // y stays 0 while config flag h is set; otherwise it takes the saved offset e. For
            // example, h false and e 240 give lp.y 240 under center-vertical, end gravity.
            lp.y = 0;
            if (!cfg.f().h) {
                lp.y = cfg.f().e;
            }
            Logger2.debug("gDO", "wic start lp.y = " + lp.y + ", lp.x = " + lp.x + ", cfg.isFirstTimeWic()="
                    + cfg.f().h);

            lp.windowAnimations = android.R.style.Animation_Translucent;

            // lp is changed in place before d() runs; nothing in this method passes it to wm.
            wicController.d();
            if (wicController.wicLayout != null) {
                // The touch listener is attached only when the window's layout is still up after d().
                this.rl.setOnTouchListener(
                        new AZo(context, true, detector, wm, null, lp, rl));
            }
        }
        // Removal needs a live observer; with a dead or null one, firstLayoutDone is the only
        // guard against repeated setup.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
