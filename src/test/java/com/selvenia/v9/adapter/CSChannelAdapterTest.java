/*
 * Checks CSChannelAdapter with channel lists that Gson parses from JSON. setContent is expected to
 * leave out the first two entries, so four entries give two rows. Each row's icon is looked up by
 * the entry's icon name, and an empty name leaves no drawable. The second test binds one holder
 * twice to check that a row without an icon clears the image left by the previous bind.
 */
package com.selvenia.v9.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvenia.v9.R;
import com.selvenia.v9.model.ContactUsInfoObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CSChannelAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void channelRowsSkipTheFirstTwoEntriesAndTakeTheirIconByName() {
        String json = "[{\"type\":1,\"title\":\"Phone\",\"icon\":\"\",\"info\":[{\"title\":\"+66 1\",\"content\":\"661\"}]},"
                + "{\"type\":2,\"title\":\"Email\",\"icon\":\"\",\"info\":[{\"title\":\"cs@example.com\",\"content\":\"cs@example.com\"}]},"
                + "{\"type\":3,\"title\":\"Skype\",\"icon\":\"floating_setting_cs\",\"info\":[]},"
                + "{\"type\":4,\"title\":\"Line\",\"icon\":\"\",\"info\":[]}]";
        List<ContactUsInfoObject> channels = new Gson().fromJson(json, new TypeToken<List<ContactUsInfoObject>>() { }.getType());
        // The click listener does nothing, since these tests only create and bind rows.
        CSChannelAdapter adapter = new CSChannelAdapter(context, position -> { });
        adapter.setContent(channels);

        // Four entries minus the first two leave two rows, Skype and Line.
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Adapter position 0 is the third JSON entry, Skype, whose icon name is a drawable
        // resource name, so the image view gets a drawable.
        adapter.onBindViewHolder((CSChannelAdapter.ViewHolder) holder, 0);
        assertEquals("Skype", ((TextView) holder.itemView.findViewById(R.id.txtChannel)).getText().toString());
        assertNotNull(((ImageView) holder.itemView.findViewById(R.id.imgIcon)).getDrawable());
        // After setContent, the caller's list still starts with the phone entry and its info
        // content of 661.
        assertEquals("661", channels.get(0).getInfo().get(0).getContent());
    }

    @Test
    public void aRecycledRowWithoutIconShowsNone() {
        String json = "[{\"type\":1,\"title\":\"Phone\",\"icon\":\"\",\"info\":[]},"
                + "{\"type\":2,\"title\":\"Email\",\"icon\":\"\",\"info\":[]},"
                + "{\"type\":3,\"title\":\"Skype\",\"icon\":\"floating_setting_cs\",\"info\":[]},"
                + "{\"type\":4,\"title\":\"Line\",\"icon\":\"\",\"info\":[]}]";
        CSChannelAdapter adapter = new CSChannelAdapter(context, position -> { });
        // The explicit type argument on fromJson lets the result go straight to setContent without
        // a cast.
        adapter.setContent(new Gson().<List<ContactUsInfoObject>>fromJson(json, new TypeToken<List<ContactUsInfoObject>>() { }.getType()));
        CSChannelAdapter.ViewHolder holder = (CSChannelAdapter.ViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);

        // Binding Skype and then Line on the same holder acts as a recycled row, so the second
        // bind has to clear the icon set by the first.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Line", ((TextView) holder.itemView.findViewById(R.id.txtChannel)).getText().toString());
        assertNull(((ImageView) holder.itemView.findViewById(R.id.imgIcon)).getDrawable());
    }
}
