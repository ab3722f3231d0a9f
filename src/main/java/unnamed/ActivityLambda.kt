package unnamed

import android.app.Activity
import android.content.Intent
import com.example.footballlovers2.activities.PremiumActivity

/**
 * Opens the World Cup paywall from a match tab's World Cup premium card; [kind] tells the tabs
 * apart (1 info, 2 line-up).
 */
class ActivityLambda(private val activity: Activity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.startActivity(Intent(activity, PremiumActivity::class.java).putExtra("extra_paywall_variant", 4))
        return Unit
    }
}
