/*
 * One Function1 whose kind, fixed at construction, picks which part of VipFragment a LiveData
 * value updates: the plan adapter and title, the benefit adapter, the loading state, or an error
 * alert. Each branch casts the untyped value to what its kind expects, and every branch returns
 * Unit. Every kind above 2 goes to the error branch.
 */
package vip;

import com.v9.app.data.services.model.base.ResponseError;
import com.v9.app.data.services.model.response.member.GetVipProfileResponse;
import com.v9.app.domain.entity.VipBonusType;
import com.v9.app.domain.entity.VipLevel;
import com.v9.app.ui.vip.VipFragment;
import com.xwray.groupie.Group;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ListPagerBinding;

/**
 * VipFragment's observers by kind: 0 the VIP profile (the level list, the member's level as the
 * title), 1 the bonus kinds, 2 loading, 3 a failed load.
 */
public final class VipObserverLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VipFragment fragment;
    public final int kind;

    public VipObserverLambda(VipFragment fragment, int kind) {
        // super(1) gives the lambda an arity of one, matching Function1's single-argument invoke.
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                GetVipProfileResponse profile = (GetVipProfileResponse) value;
                // A null profile leaves the plan list and the title as they were.
                if (profile == null) {
                    break;
                }
                // Example: member level 3 and levels 1 to 5 give five rows with only the level-3
                // row marked current and the title set to its name; if no level matches,
                // currentName stays null and the title is set to null.
                int memberLevel = profile.getMemberVIP().getMemberVIPLevel();
                List<Group> rows = new ArrayList<>();
                String currentName = null;
                for (VipLevel level : profile.getVipList()) {
                    boolean current = level.getVipLevel() == memberLevel;
                    rows.add(new VipLevelItem(level, current));
                    if (current) {
                        currentName = level.getVipLevelName();
                    }
                }
                this.fragment.vipPlanAdapter.update(rows);
                // getBinding may return null, in which case only the title is skipped; the adapter
                // update above has already run.
                ListPagerBinding binding = this.fragment.getBinding();
                if (binding != null) {
                    binding.titleView.setText(currentName);
                }
                break;
            }
            case 1: {
                List<Group> pages = new ArrayList<>();
                // A null list still passes an empty page list to the benefit adapter.
                if (value != null) {
                    for (Object bonus : (List<?>) value) {
                        pages.add(new VipBonusItem((VipBonusType) bonus));
                    }
                }
                this.fragment.vipBenefitAdapter.update(pages);
                break;
            }
            case 2:
                // Boolean.TRUE.equals turns a null value into false, so only an explicit true
                // shows loading.
                this.fragment.setLoadingState(null, Boolean.TRUE.equals(value), true);
                break;
            default:
                // A null error shows no alert.
                if (value != null) {
                    this.fragment.showErrorAlert((ResponseError) value);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
