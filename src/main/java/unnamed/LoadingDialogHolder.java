package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import com.soccer.football.livescores.news.R;

/**
 * The "loading ad" dialog shown while a full-screen ad is being fetched. The ad callbacks dismiss
 * loadingDialog when the ad appears, closes or fails.
 */
public final class LoadingDialogHolder {

    public static Dialog loadingDialog;

    private LoadingDialogHolder() {
    }

    /** Shows the loading dialog over activity, unless the activity is going away. */
    public static void prepare(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        hideLoading(activity);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_ad_loading);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        loadingDialog = dialog;
        dialog.show();
    }

    /** Dismisses the loading dialog, if one is shown; a failed dismiss is only logged. */
    public static void hideLoading(Activity activity) {
        try {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e);
        }
        loadingDialog = null;
    }
}
