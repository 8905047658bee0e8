#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of every unpacked AAR on the class path
# (target/classes), makes R for the app and each library with Debian's aapt, and writes the
# resource APK and test_config.properties that Robolectric reads. As Android's manifest merger
# does, the Firebase component registrars that the AARs' manifests declare go into the app's
# manifest (target/AndroidManifest.xml), where FirebaseApp finds them. A class that stubs/sdk stands
# in for is left out of the AARs' classes.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=()
registrars=()
stubbed=()
while read -r f; do stubbed+=("${f%.java}.class" "${f%.java}\$*.class"); done < <(cd "$base/stubs/sdk" && find . -name '*.java' | sed 's|^\./||')
for file in "$target"/aar/*.aar; do
  aar="${file%.aar}/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' "${stubbed[@]}" -d "$target/classes"
  done
  while read -r line; do registrars+=("$line"); done < <(grep -o 'android:name="com.google.firebase.components:[^"]*"' "$aar/AndroidManifest.xml" || true)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
manifest="$target/AndroidManifest.xml"
{
  sed '/<\/application>/,$d' "$base/src/main/AndroidManifest.xml"
  echo '        <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">'
  for r in "${registrars[@]}"; do echo "            <meta-data $r android:value=\"com.google.firebase.components.ComponentRegistrar\" />"; done
  echo '        </service>'
  sed -n '/<\/application>/,$p' "$base/src/main/AndroidManifest.xml"
} > "$manifest"
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" ${extra:+--extra-packages "$extra"}
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.galtanor.vas
PROPS
