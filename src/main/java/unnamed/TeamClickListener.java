package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams;

/**
 * Kind 1: a tap on an onboarding team row selects the team, or clears it when it was selected,
 * shows the row's selection card accordingly and hands the new count to the screen's view model.
 */
public final class TeamClickListener implements View.OnClickListener {
    public final OnBoardingTeams team;
    public final SwipeAnimator binding;
    public final OnBoardingTeamsAdapter adapter;
    public final int kind;

    public TeamClickListener(OnBoardingTeams team, SwipeAnimator binding, OnBoardingTeamsAdapter adapter, int kind) {
        this.team = team;
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean selected = !OnBoardingTeamsAdapter.selectedTeams.remove(team);
        if (selected) {
            OnBoardingTeamsAdapter.selectedTeams.add(team);
        }
        binding.selectionCard.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (adapter.fragment != null) {
            new ViewModelProvider(adapter.fragment).get(OnboardingViewModel.class)
                    .selectedCountData.setValue(OnBoardingTeamsAdapter.selectedTeams.size());
        }
    }
}
