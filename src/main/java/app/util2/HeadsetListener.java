package app.util2;

/** Hears that the headset was unplugged while the AudioPlayer's track played (HeadsetUnpluggedReceiver). */
public interface HeadsetListener {
    void onHeadsetUnplugged();
}
