/*
 * Shows a full-screen dialog that lists leagues with check boxes, sorted by name, with an alphabet
 * index beside the list, a select-all box, a selected-count label and a confirm button. The
 * constructor copies the lists into the arguments bundle, and onCreate reads them back, so a
 * re-created dialog starts from the same data. onViewCreated builds the list adapter and the
 * section map, then applies the current selection as check marks. onCheckedChanged and the adapter
 * both route through updateSelectionState, which needs binding and leagueAdapter to be set by the
 * view callbacks first.
 */
package app.velderio.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.databinding.BaseLeagueFilterBinding;
import app.gestures.IndexTouchListener;
import app.misc.CommonUtils2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;
import app.util.Views;

import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LeagueFilterDialog extends DialogFragment implements CompetitionSelection, CompoundButton.OnCheckedChangeListener {

    public static final int INITIAL_STATE = 0;
    /**
     * Every league the dialog can offer; after creation it always comes from the "leagues"
     * argument.
     */
    public List leagues;
    /**
     * Current selection. An empty list counts as all leagues selected, both for the select-all box
     * and for the initial count.
     */
    public List filteredLeagues;
    /**
     * Receives the selection; when it is still null after a re-creation, onCreate falls back to
     * the parent fragment.
     */
    public Object selectedLeagues;
    /**
     * Ids that limit which leagues are listed; an empty list lists every league.
     */
    public List preselectedIds;
    public LeagueFilterAdapter leagueAdapter;
    public SectionIndexAdapter alphabetIndexAdapter;
    public BaseLeagueFilterBinding binding;

    // The fragment manager makes the dialog again with this one after a rotation or a restore: the leagues come
    // back from the arguments and the listener is the screen that shows the dialog.
    public LeagueFilterDialog() {
    }

    /**
     * Both league lists are copied into new ArrayLists before going into the bundle, while
     * preselectedIds goes in as given; a null leagues list would throw in that copy.
     */
    public LeagueFilterDialog(List leagues,
                              List currentFilteredCompetition,
                              Object selectedLeagues,
                              ArrayList preselectedIds) {
        Intrinsics.checkNotNullParameter(currentFilteredCompetition, "currentFilteredCompetition");
        Intrinsics.checkNotNullParameter(selectedLeagues, "selectedLeagues");
        this.leagues = leagues;
        this.filteredLeagues = currentFilteredCompetition;
        this.selectedLeagues = selectedLeagues;
        this.preselectedIds = preselectedIds;
        Bundle arguments = new Bundle();
        arguments.putSerializable("leagues", new ArrayList(leagues));
        arguments.putSerializable("filteredLeagues", new ArrayList(currentFilteredCompetition));
        arguments.putSerializable("preselectedIds", preselectedIds);
        this.setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments win over the constructor fields, so a fresh dialog and a re-created one
        // read the same lists; requireArguments throws if no bundle was ever set.
        this.leagues = (List) this.requireArguments().getSerializable("leagues");
        this.filteredLeagues = (List) this.requireArguments().getSerializable("filteredLeagues");
        this.preselectedIds = (List) this.requireArguments().getSerializable("preselectedIds");
        if (this.selectedLeagues == null) {
            this.selectedLeagues = this.getParentFragment();
        }
    }
    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This must run in onStart, after the dialog has a window, so the layout from the
                // FullScreenDialog theme fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field; getBinding throws until this has run, so every later
        // view step depends on onCreateView coming first.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_league_filter, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf…ontainer, false\n        )");
        this.binding = (BaseLeagueFilterBinding) inflate;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String obj;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseLeagueFilterBinding binding = getBinding();
        // The box starts checked with no selection or with every league selected, for example 5 of
        // 5; 3 of 5 leaves it unchecked.
        binding.cbSelectAll.setChecked(this.filteredLeagues.isEmpty() || this.filteredLeagues.size() == this.leagues.size());
        LeagueFilterDialog leagueFilterDialog = this;
        binding.btnClose.setOnClickListener(new LeagueSelectClickListener(leagueFilterDialog, 0));
        BaseLeagueFilterBinding binding2 = getBinding();
        binding2.btnConfirm.setOnClickListener(new LeagueSelectClickListener(leagueFilterDialog, 1));
        // Registering the listener after the setChecked above keeps the initial state from firing
        // onCheckedChanged.
        getBinding().cbSelectAll.setOnCheckedChangeListener(this);
        BaseLeagueFilterBinding binding3 = getBinding();
        Context requireContext = requireContext();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext, DividerItemDecoration.VERTICAL);

        binding3.rvLeagueFilter.addItemDecoration(itemDecoration);
        BaseLeagueFilterBinding binding4 = getBinding();
        // With an empty selection the count shows the total, for example 12 leagues and no
        // selection show 12, followed by the selected label through the "%s %s" pattern.
        Object quantity = this.filteredLeagues.isEmpty() ? this.leagues.size() : this.filteredLeagues.size();
        String str = getResources().getString(R.string.n8sbk_league_selected);
        binding4.tvSelectedCount.setText(CommonUtils2.formatChecked(new Object[]{quantity, str}, 2, "%s %s", "format(format, *args)"));
        // The lambda compares names with String.compareTo, which is case-sensitive, so "Zeta"
        // sorts before "alpha".
        Iterable sortedLeagues = CollectionsKt.sortedWith(this.leagues, new ComparatorWrapper((Function2) (a, b) -> ((LeagueFilterModel) a).getName().compareTo(((LeagueFilterModel) b).getName()), 0));
        ArrayList<Integer> leagueIds = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(sortedLeagues, 10));
        for (LeagueFilterModel league : (Iterable<LeagueFilterModel>) sortedLeagues) {
            leagueIds.add(league.getId());
        }
        ArrayList<LeagueFilterModel> filteredLeaguesList = new ArrayList<LeagueFilterModel>();
        // A non-empty preselectedIds keeps only leagues whose id is in it; otherwise every sorted
        // league passes, because leagueIds holds all of their ids.
        if (!this.preselectedIds.isEmpty()) {
            for (LeagueFilterModel league : (Iterable<LeagueFilterModel>) sortedLeagues) {
                if (CollectionsKt.toList(this.preselectedIds).contains(league.getId())) {
                    filteredLeaguesList.add(league);
                }
            }
        } else {
            for (LeagueFilterModel league : (Iterable<LeagueFilterModel>) sortedLeagues) {
                if (leagueIds.contains(league.getId())) {
                    filteredLeaguesList.add(league);
                }
            }
        }
        this.leagueAdapter = new LeagueFilterAdapter(filteredLeaguesList, this);
        // Check marks are written only when a selection exists; with an empty one the models keep
        // whatever checked state they already carry.
        if (!this.filteredLeagues.isEmpty()) {
            LeagueFilterAdapter checkedAdapter = this.leagueAdapter;
            if (checkedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
                throw null;
            }
            List currentSelection = this.filteredLeagues;
            Intrinsics.checkNotNullParameter(currentSelection, "list");
            // A league is checked when the current selection holds a league with the same id.
            for (LeagueFilterModel model : (List<LeagueFilterModel>) checkedAdapter.models) {
                boolean selected = false;
                for (LeagueFilterModel selectedModel : (List<LeagueFilterModel>) currentSelection) {
                    if (selectedModel.getId() == model.getId()) {
                        selected = true;
                        break;
                    }
                }
                model.setChecked(selected);
            }
        }
        leagueAdapter.setHasStableIds(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView rvLeagueFilter = getBinding().rvLeagueFilter;
        rvLeagueFilter.setLayoutManager(layoutManager);
        LeagueFilterAdapter adapter = this.leagueAdapter;
        if (adapter != null) {
            rvLeagueFilter.setAdapter(adapter);
            // The cache size follows the selection size, for example 3 selected leagues keep 3
            // off-screen rows cached.
            getBinding().rvLeagueFilter.setItemViewCacheSize(this.filteredLeagues.size());
            SectionIndexAdapter sectionIndexAdapter = new SectionIndexAdapter(layoutManager);
            this.alphabetIndexAdapter = sectionIndexAdapter;
            LeagueFilterAdapter leagueFilterAdapter = this.leagueAdapter;
            if (leagueFilterAdapter != null) {
                // Map each upper-case initial to the position of its first league.
                Map sectionsMap = leagueFilterAdapter.selectionCache;
                // Clearing first keeps keys from an earlier view creation from pointing at stale
                // positions.
                sectionsMap.clear();
                List leagues = leagueFilterAdapter.models;
                for (int position = 0; position < leagues.size(); ++position) {
                    // The first character of each name decides the section, so an empty name
                    // throws here.
                    String value = String.valueOf(((LeagueFilterModel) leagues.get(position)).getName().charAt(0)).substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String…ing(startIndex, endIndex)");
                    // The initial is lower-cased and then tested, so "b" and "B" both count as
                    // letters and end up under the key "B".
                    String s = value.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    Character initial = StringsKt.getOrNull(s, 0);
                    Boolean isLetterInitial = initial != null ? Boolean.valueOf(Character.isLowerCase(initial.charValue())) : null;
                    Boolean president = true;
                    // A lower-case letter's key is its title case (its upper case); any other
                    // initial, including digits and symbols, becomes its own section key.
                    if (Intrinsics.areEqual(isLetterInitial, president)) {
                        obj = initial.toString().toUpperCase(Locale.ROOT);
                    } else {
                        String str2 = String.valueOf(initial).substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String…ing(startIndex, endIndex)");
                        obj = str2;
                    }
                    String s2 =  obj.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // Only the first position for each key is kept. For the sorted names "Alpha",
                    // "Beta", "alpha", A maps to 0 and B to 1, and "alpha" at 2 adds nothing
                    // because A is already present.
                    if (!sectionsMap.containsKey(s2)) {
                        sectionsMap.put(s2, position);
                    }
                }
                Intrinsics.checkNotNullParameter(sectionsMap, "sectionsMap");
                // The index adapter is reset before refilling, so its two lists describe only the
                // map built above.
                sectionIndexAdapter.totalHeight = 0;
                ArrayList sectionNames = sectionIndexAdapter.sectionNames;
                sectionNames.clear();
                ArrayList sectionStartPositions = sectionIndexAdapter.entries;
                sectionStartPositions.clear();

                // The two lists stay index-aligned: each entry adds its name and its start
                // position at the same index.
                for ( Map.Entry entry : (Set<Map.Entry>) sectionsMap.entrySet()) {
                    sectionNames.add(entry.getKey());
                    sectionStartPositions.add(entry.getValue());
                }
                BaseLeagueFilterBinding binding9 = getBinding();
                LinearLayoutManager alphabetLayoutManager = new LinearLayoutManager(getActivity());
                RecyclerView rvAlphabetIndex = binding9.rvAlphabetIndex;
                rvAlphabetIndex.setLayoutManager(alphabetLayoutManager);
                SectionIndexAdapter sectionIndexAdapter2 = this.alphabetIndexAdapter;
                if (sectionIndexAdapter2 != null) {
                    rvAlphabetIndex.setAdapter(sectionIndexAdapter2);
                    getBinding().rvAlphabetIndex.setOnTouchListener(new IndexTouchListener(2, this));
                    // The index appears only with more than one listed league; a single league or
                    // an empty list hides it.
                    if (filteredLeaguesList.size() > 1) {
                        RecyclerView rvAlphabetIndex2 = getBinding().rvAlphabetIndex;
                        Intrinsics.checkNotNullExpressionValue(rvAlphabetIndex2, "binding.rvAlphabetIndex");
                        Views.show(rvAlphabetIndex2);
                    } else {
                        RecyclerView rvAlphabetIndex3 = getBinding().rvAlphabetIndex;
                        Intrinsics.checkNotNullExpressionValue(rvAlphabetIndex3, "binding.rvAlphabetIndex");
                        Views.hide(rvAlphabetIndex3);
                    }
                    ProgressBar progressBar = getBinding().progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    Views.hide(progressBar);
                    Window window = requireActivity().getWindow();
                    // Clearing the flag lets the activity window take touches
                    // again once the list is ready, alongside hiding the progress bar.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("alphabetIndexAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
        throw null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UiHelper.hideKeyboard();
        if (isChecked) {
            LeagueFilterAdapter leagueFilterAdapter = this.leagueAdapter;
            if (leagueFilterAdapter != null) {
                List models = leagueFilterAdapter.models;
                for (LeagueFilterModel model : (List<LeagueFilterModel>) models) {
                    model.setChecked(true);
                }
                // The checked models go to the adapter's selectedCompetitions, which is this
                // dialog because the adapter was built with it, so the count and confirm button
                // refresh.
                ArrayList selectedItems = leagueFilterAdapter.getCheckedModels();
                ((LeagueFilterDialog) leagueFilterAdapter.selectedCompetitions).updateSelectionState(selectedItems);
                // Every row is rebound so its check box shows the new model state.
                leagueFilterAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
            throw null;
        } else {
            LeagueFilterAdapter leagueFilterAdapter = this.leagueAdapter;
            if (leagueFilterAdapter != null) {
                List models = leagueFilterAdapter.models;
                for (LeagueFilterModel model : (List<LeagueFilterModel>) models) {
                    boolean civilizationSkinned = model.isChecked();
                    model.setChecked(!civilizationSkinned);
                }
                if (!models.isEmpty()) {
                    Iterator i = models.iterator();
                    for (;  i.hasNext(); ) {
                        LeagueFilterModel league2 = (LeagueFilterModel) i.next();
                        if (!league2.isChecked()) {
                            break;
                        }
                    }
                }
                ArrayList selectedItems = leagueFilterAdapter.getCheckedModels();
                ((LeagueFilterDialog) leagueFilterAdapter.selectedCompetitions).updateSelectionState(selectedItems);
                leagueFilterAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
            throw null;
        }
    }
    /**
     * Throws Kotlin's uninitialized-property exception if called before onCreateView has set the
     * binding.
     */
    public final BaseLeagueFilterBinding getBinding() {
        BaseLeagueFilterBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Reads the count and the select-all state from the adapter's checked models rather than from
     * the argument; the argument only becomes the stored selection.
     */
    public void updateSelectionState(ArrayList selectedLeagues) {
        BaseLeagueFilterBinding binding = getBinding();
        LeagueFilterAdapter leagueFilterAdapter = this.leagueAdapter;
        if (leagueFilterAdapter != null) {
            Integer quantity = CollectionsKt.toList(leagueFilterAdapter.getCheckedModels()).size();
            String strokeColor = getResources().getString(R.string.n8sbk_league_selected);
            String concernedFormat = CommonUtils2.formatChecked(new Object[]{quantity, strokeColor}, 2, "%s %s", "format(format, *args)");
            binding.tvSelectedCount.setText(concernedFormat);
            BaseLeagueFilterBinding binding2 = getBinding();
            LeagueFilterAdapter leagueFilterAdapter2 = this.leagueAdapter;
            if (leagueFilterAdapter2 != null) {
                boolean sensors = CollectionsKt.toList(leagueFilterAdapter2.getCheckedModels()).size() > 0;
                // Confirm is enabled only while at least one league is checked, and it is drawn at
                // half alpha when disabled.
                binding2.btnConfirm.setEnabled(sensors);
                BaseLeagueFilterBinding binding3 = getBinding();
                float alpha =  getBinding().btnConfirm.isEnabled() ? 1.0f : 0.5f;
                binding3.btnConfirm.setAlpha(alpha);
                this.filteredLeagues = CollectionsKt.toList(selectedLeagues);
                // Writing the selection back into the arguments lets a re-created dialog reopen
                // with the user's latest choice instead of the first one.
                this.requireArguments().putSerializable("filteredLeagues", new ArrayList(selectedLeagues));
                CompoundButton cbSelectAll = getBinding().cbSelectAll;
                // The listener is detached while syncing the box, because a call to
                // onCheckedChanged here would check or invert every row again.
                cbSelectAll.setOnCheckedChangeListener(null);
                LeagueFilterAdapter leagueFilterAdapter3 = this.leagueAdapter;
                if (leagueFilterAdapter3 != null) {
                    int size = CollectionsKt.toList(leagueFilterAdapter3.getCheckedModels()).size();
                    LeagueFilterAdapter leagueFilterAdapter4 = this.leagueAdapter;
                    if (leagueFilterAdapter4 != null) {
                        // The box is checked only when every row is checked, for example 7 of 7; 6
                        // of 7 leaves it unchecked.
                        cbSelectAll.setChecked(size == leagueFilterAdapter4.getItemCount());
                        cbSelectAll.setOnCheckedChangeListener(this);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("leagueAdapter");
            throw null;
        }
    }

}
