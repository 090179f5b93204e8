/*
 * Maps lowercase file extensions to file types. Each type carries a code: 1 for images, 2 for
 * documents, 3 for voice and 4 for unknown. fromExtension is case-sensitive, so "PNG" gives
 * UNKNOWN, and it never returns VOICE.
 */
package app.upload;

public enum FileType {
    PDF(2),
    DOCX(2),
    PPTX(2),
    XLSX(2),
    JPEG(1),
    JPG(1),
    PNG(1),
    GIF(1),
    VOICE(3),
    UNKNOWN(4);

    public final int code;

    FileType(int code) {
        this.code = code;
    }

    public static FileType fromExtension(String str) {
        // Throws NullPointerException for a null extension before the switch runs.
        str.getClass();
        switch (str) {
            case "gif":
                return GIF;
            case "jpg":
                return JPG;
            case "pdf":
                return PDF;
            case "png":
                return PNG;
            case "docx":
                return DOCX;
            case "jpeg":
                return JPEG;
            case "pptx":
                return PPTX;
            case "xlsx":
                return XLSX;
            default:
                return UNKNOWN;
        }
    }
}
