// Build tool of build/android-libs (not part of the app): rewrites an AAR built against the old Android support
// library to the AndroidX names, as Android's Gradle plugin does with Jetifier (com.android.tools.build.jetifier,
// its default mapping). Run as a single-file program: java -cp <jetifier class path> Jetify.java <aar>...
// Each AAR is replaced in place by its rewritten copy.

import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // Jetifier's defaults: forward mode, not the support library itself, fall back to the package map for a class
        // the map lacks, no ambiguous packages, signatures kept, no data binding
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        for (String path : args) {
            File aar = new File(path);
            File out = new File(aar.getParentFile(), aar.getName() + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + aar.getName());
        }
    }
}
