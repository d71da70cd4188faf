#!/bin/bash
# Run by Maven in generate-sources. Links every source of src/main/java and stubs/java that build-excluded.txt
# does not name into target/build-src (the compiled source root), unpacks the AAR dependencies (copied to
# target/aar-files) and merges their classes into target/classes, compiles all resources with Debian's aapt into
# R.java (app, every AAR package, com.lorvovik.cornertools) and target/resources.ap_ (with src/main/assets), and writes Robolectric's
# test_config.properties.
set -e
T=target; rm -rf $T/aar $T/build-src $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/build-src $T/generated-sources/r $T/test-classes/com/android/tools
grep -v '^\s*\(#\|$\)' build-excluded.txt | awk '{print $1}' | sort -u > $T/excluded.lst
for root in src/main/java stubs/java; do
  [ -d $root ] || continue
  (cd $root && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    grep -qxF "$root/$f" $T/excluded.lst && continue
    mkdir -p "$T/build-src/$(dirname "$f")"; ln -s "$PWD/$root/$f" "$T/build-src/$f"
  done
done
S=(); P=(com.lorvovik.cornertools)
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p $d; (cd $d && unzip -qo "../../../$f")
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x "META-INF/*"
  # Kotlin finds an AAR's top-level functions (e.g. core-ktx's extensions) through its .kotlin_module.
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${P[*]}")
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenmetra.jobs
EOT
