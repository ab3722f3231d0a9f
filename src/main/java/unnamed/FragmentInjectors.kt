package unnamed

import androidx.fragment.app.Fragment

// The injectors of the Hilt fragments. The fragment component (FragmentComponentImpl) implements
// them; a fragment casts its component to its injector when it is attached.

interface TeamSquadFragmentInjector

interface TeamTableFragmentInjector

interface FixtureInjector

interface HeadToHeadFragmentInjector

interface LineUpFragmentInjector

interface InfoFragmentInjector

interface LeagueFollowingFragmentInjector

interface LeagueDetailsFragmentInjector

interface NewsFragmentInjector

interface FragmentInjector

interface WorldCupEntryPoint

interface LeagueTableComponent {
    /** The league table has no injected fields. */
    fun inject(fragment: Fragment)
}
