/*
 * Holds the filter screen's state: filterOptions is edited in place and republished through
 * filterOptionsLive, and pendingFilters starts out null.
 */
package app.gamelist;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import java.util.ArrayList;
import java.util.List;

public final class GameListFilterViewModel extends JobCancellingViewModel {
    public ArrayList pendingFilters;
    public final MutableLiveData filterOptionsLive = new MutableLiveData();
    public List filterOptions = new ArrayList();
}
