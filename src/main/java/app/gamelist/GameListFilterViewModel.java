package app.gamelist;

import androidx.lifecycle.r0_2;

import app.common.base.JobCancellingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter groups of the filter screen and their observable copy.
 */
public final class GameListFilterViewModel extends JobCancellingViewModel {
    public ArrayList pendingFilters;
    public final r0_2 filterOptionsLive = new r0_2();
    public List filterOptions = new ArrayList();
}
