package unnamed

import com.example.footballlovers2.database.onboardingdb.OnBoardingLeagues

/** The leagues the app knows without the onboarding database: the World Cup (id 28). */
object OnBoardingDefaults {
    @JvmStatic
    fun worldCupLeague(): OnBoardingLeagues =
        OnBoardingLeagues(28, "World Cup", null, null, "", "cup", null, null, null, null, null)
}
