package unnamed

import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams

/** Takes the onboarding teams the user picked (SwitchSuspendLambda case 11). */
interface OnBoardingHandler {
    fun processTeams(teams: List<OnBoardingTeams>)
}
