/*
 * Callback that copies the version of the request it was built with onto the LeagueViewHolder it
 * is invoked with. The argument must be a non-null LeagueViewHolder, or invoke throws.
 */
package app.callbacks;

import java.io.IOException;

import app.events.CallbackAdapter;
import com.bumptech.glide.request.RequestOptions;
import app.source.TrustAllManager;

public final class VersionSetter implements CallbackAdapter {
    public final TrustAllManager source;

    public VersionSetter(AlphabetIndexAdapter owner, RequestOptions options, TrustAllManager source, IOException error, boolean flag) {
        this.source = source;
    }

    @Override
    public final void invoke(Object o) {
        LeagueViewHolder state = (LeagueViewHolder) (CallbackTarget) o;
        state.getClass();
        state.version = this.source.version;
    }
}
