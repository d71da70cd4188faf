// Run by Maven in generate-sources (java Jetify.java IN.aar...): rewrites an AAR built on the old support library to
// AndroidX in place, with the jetifier-processor's default mapping.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Each argument is an AAR path, converted on its own. With no arguments nothing is done.
 */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, true, null);
    for (String path : args) {
      // The converted copy is written beside the input, and then moved over it.
      File in = new File(path), out = new File(path + ".jetified");
      processor.transform2(Set.of(new FileMapping(in, out)), true, true);
      // REPLACE_EXISTING is needed because the input still exists. This move is what makes the
      // rewrite happen in place.
      Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
