/*
 * Walks a new user through five onboarding pages in a ViewPager, then opens MainActivity. The page
 * field tracks the selected page: the page listener updates it and relabels the buttons, and the
 * next button advances it until it passes the last page. The skip button and the last next tap
 * both start MainActivity and finish this activity. Each page is a PlaceholderFragment that picks
 * its image, label and description by its 1-based section number.
 */
package com.evletor.apps.picks.ui.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.apps.picks.R;
import com.evletor.apps.picks.ui.main.MainActivity;

public class OnBoardingActivity extends AppCompatActivity {
  /**
   * The adapter that provides the onboarding pages for the {@link ViewPager}.
   */
  private SectionsPagerAdapter sectionsPagerAdapter;
  @BindView(R.id.container) protected ViewPager viewPager;
  @BindView(R.id.next_button) protected Button nextButton;
  @BindView(R.id.skip_button) protected Button skipButton;
  @BindString(R.string.button_label_what_is_new) protected String labelWhatsNew;
  @BindString(R.string.button_label_skip_what_is_new) protected String labelSkipWhatsNew;
  @BindString(R.string.button_label_next) protected String labelNext;
  @BindString(R.string.button_label_skip) protected String labelSkip;

  /**
   * Zero-based index of the current page, shared by the page listener and the next button.
   */
  int page = 0;

  public static Intent getNewIntent(final Activity fromActivity) {
    final Intent intent = new Intent(fromActivity, OnBoardingActivity.class);
    // Clearing the task makes onboarding the root, so back cannot return to the activities that
    // launched it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_onboard);
    ButterKnife.bind(this);

    // Create the adapter that will return a fragment for each of the five
    // onboarding sections of the activity.
    sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

    // Set up the ViewPager with the sections adapter.
    viewPager.setAdapter(sectionsPagerAdapter);

    // The page listener is registered only afterwards, so this first selection does not run it and
    // does not relabel the buttons.
    viewPager.setCurrentItem(page);

    // Lets the layout draw behind the status bar, which is then tinted with the overlay color.
    this.getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dialogplus_black_overlay));


    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position) {
        // Keeps page in step with swipes, so a later next tap advances from the page actually
        // shown.
        page = position;

        // The first page gets the "what's new" and "skip" labels, and pages 1 to 4 get "next" and
        // "skip what's new". Any other position leaves the labels unchanged.
        switch (position) {
          case 0:
            // first slide
            nextButton.setText(labelWhatsNew);
            skipButton.setText(labelSkip);
            break;
          case 1:
          case 2:
          case 3:
          case 4:
            // remaining slides
            nextButton.setText(labelNext);
            skipButton.setText(labelSkipWhatsNew);
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });


    nextButton.setOnClickListener((View view) -> {

      // For example, on page 4 (the last) a tap makes page 5, which is not below 5, so
      // MainActivity opens. On page 1 a tap scrolls to page 2, and onPageSelected sets page to 2
      // again.
      page = page + 1;

      // The bound 5 must match getCount and the length of the fragment arrays.
      if (page < 5) {
        viewPager.setCurrentItem(page, true);
      } else {
        final Intent intent = new Intent(OnBoardingActivity.this, MainActivity.class);
        OnBoardingActivity.this.startActivity(intent);
        OnBoardingActivity.this.finish();
      }

    });

    skipButton.setOnClickListener((View view) -> {
      // Skip goes straight to MainActivity from any page, and finish drops onboarding from the
      // back stack.
      final Intent intent = new Intent(OnBoardingActivity.this, MainActivity.class);
      OnBoardingActivity.this.startActivity(intent);
      OnBoardingActivity.this.finish();
    });
  }

  public class SectionsPagerAdapter extends FragmentPagerAdapter {
    public SectionsPagerAdapter(FragmentManager fm) {
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
      // Converts the zero-based pager position into the 1-based section number that the fragment
      // expects.
      return PlaceholderFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
      // Five pages, one for each entry of the fragment's background, label and description arrays.
      return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return "What's New";
        case 1:
          return "CES Branch Leagues";
        case 2:
          return "Upcoming Games";
        case 3:
          return "Team's News";
        case 4:
          return "Play By Play";
      }
      // Reached only for a position outside 0 to 4, which the count of 5 does not produce.
      return null;
    }
  }

  /**
   * A placeholder fragment containing a simple view.
   */
  public static class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";


    /**
     * The three arrays are parallel: index i holds the image, label and description for section i
     * plus 1.
     */
    int[] backgrounds = {
        R.drawable.picks_logo,
        R.drawable.onboard_ces_branch_leagues,
        R.drawable.onboard_upcoming_games,
        R.drawable.onboard_team_news,
        R.drawable.onboard_play_by_play,
    };

    int[] labels = {
        R.string.label_whats_new,
        R.string.label_ces_branch_leagues,
        R.string.label_upcoming_game_info,
        R.string.label_your_teams_news,
        R.string.label_play_by_play_updates,
    };

    int[] descriptions = {
        R.string.description_whats_new,
        R.string.description_ces_branch_leagues,
        R.string.description_upcoming_game_info,
        R.string.description_your_teams_news,
        R.string.description_play_by_play_updates,
    };

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PlaceholderFragment newInstance(int sectionNumber) {
      PlaceholderFragment fragment = new PlaceholderFragment();
      Bundle args = new Bundle();
      // The section number travels in the arguments, so it is still there when the system
      // recreates the fragment.
      args.putInt(ARG_SECTION_NUMBER, sectionNumber);
      fragment.setArguments(args);
      return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_onboard_pager, container, false);
      TextView sectionLabel = rootView.findViewById(R.id.section_label);
      // The 1-based section number is shifted to a zero-based index; for example, section 3 gives
      // index 2, the upcoming-games label.
      sectionLabel.setText(labels[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);
      TextView descriptionTxt = rootView.findViewById(R.id.section_description);
      descriptionTxt.setText(descriptions[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);

      ImageView sectionImage = rootView.findViewById(R.id.section_img);
      sectionImage.setBackgroundResource(backgrounds[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);
      // The first section shows no image and a 40sp label instead, since setTextSize with one
      // argument uses scaled pixels.
      if (getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
        sectionLabel.setTextSize(40);
        sectionImage.setVisibility(View.GONE);
      }

      return rootView;
    }

  }
}
