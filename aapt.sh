#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks the AARs that Maven copied to
# target/aar, puts their classes into target/classes (the compile and test class path), and has
# Debian's aapt make R (for this app and each AAR's package) and the resources apk that
# Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")/target"
res=() packages=()
mkdir -p classes
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../../$aar")
  [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf generated-sources/r && mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
