package download;

public final class DownloadExtension extends com.bumptech.glide.e_2 {
}
