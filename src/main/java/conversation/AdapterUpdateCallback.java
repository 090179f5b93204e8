/*
 * Holds one untyped target object that each method casts to the type it needs. The Context
 * constructor sizes a Picasso LRU cache from the device memory class. The permission method treats
 * the target as a ConversationFragment, and the list callbacks treat it as a GroupieAdapter, so a
 * given instance is only usable for the role its target fits. The session callbacks log failures
 * and do nothing on success.
 */
package conversation;

import com.xwray.groupie.GroupieAdapter;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.squareup.picasso.LruCache;

import app.connection.TaskCallback;

import app.connection.SocketCallback;

import androidx.core.content.ContextCompat;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.events.AgentMessage;

import infra.DialogCallback;
import infra.StateListener;

import logging.Logger;

import chat.sharing.SharingType;

import app.ui.clicks.ConversationFragment;

public final class AdapterUpdateCallback implements SocketCallback, ListUpdateCallback
{
    /**
     * Its runtime type sets which methods work: any method whose cast does not match throws
     * ClassCastException.
     */
    public final Object target;

    public AdapterUpdateCallback(Context context)
    {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Apps that declare largeHeap get the larger memory class, so the cache grows with the
        // heap actually available.
        boolean flag = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;

        int i = flag ? am.getLargeMemoryClass() : am.getMemoryClass();

        // a seventh of the memory class, in bytes
        i = (int)(((long)i * 0x100000L) / 7L);
        // With a 256 MB class the cache gets 268435456 / 7 = 38347922 bytes. The long product
        // keeps classes of 2048 MB or more from overflowing int before the division.
        target = new LruCache(i);
    }

    /**
     * Reports the outcome through exactly one listener call on every path.
     */
    public final void requestRecordAudioPermission(PermissionListener listener)
    {
        boolean flag;
        // Before API 23 permissions are granted at install, so the code skips the runtime check
        // and reports granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Fragment qtfragment = (ConversationFragment)target;
            FragmentActivity activity = qtfragment.getActivity();
            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            {
                flag = true;
            } else
            {
                ((AppComponent)AppContainer.getInstance().component).executor.removeMessage(SharingType.VOICE_RECORDING);
                // Request code 3 identifies this request in the fragment's permission result. The
                // listener still hears denied now, because the user's answer arrives later.
                qtfragment.requestPermissions(new String[] {
                    Manifest.permission.RECORD_AUDIO
                }, 3);
                flag = false;
            }
            if(!flag)
            {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /**
     * Wraps an existing fragment, adapter or other object for the casting methods below.
     */
    public AdapterUpdateCallback(Object obj)
    {
        target = obj;
    }

    @Override
    public final void onComplete()
    {
        // The session command's callback role (InitAmsSessionCommand) is built by no file.
    }

    /**
     * The four ListUpdateCallback methods forward DiffUtil results unchanged to the adapter's
     * matching notify call, so positions must refer to the adapter's current list.
     */
    @Override
    public final void onRemoved(int startPosition, int itemCount)
    {
        ((GroupieAdapter)target).notifyItemRangeRemoved(startPosition, itemCount);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition)
    {
        ((GroupieAdapter)target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onInserted(int startPosition, int itemCount)
    {
        ((GroupieAdapter)target).notifyItemRangeInserted(startPosition, itemCount);
    }

    @Override
    public final void onChanged(int startPosition, int itemCount, Object payload)
    {
        ((GroupieAdapter)target).notifyItemRangeChanged(startPosition, itemCount, payload);
    }

    /**
     * Logs the failed message's name and drops the throwable.
     */
    @Override
    public final void onFailure(AgentMessage result, Throwable throwable)
    {
        Logger.info("InitAmsSessionCommand", (new StringBuilder()).append(result.name()).append(" failed").toString());
    }
}
