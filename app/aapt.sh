#!/usr/bin/env bash
# One aapt run over the app's res and each AAR's res: school.gz.app.R and, with the same constant
# ids, a855solution.gais.app.R and each library's R; the resource table for Robolectric; and the
# test_config.properties that points Robolectric at them.
set -euo pipefail
shopt -s nullglob
main=$1 aars=$2 target=$3
res=() packages=a855solution.gais.app
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
mkdir -p "$target/generated-sources/r" "$target/robolectric-config/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" \
  -A "$main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$main/assets
android_custom_package=school.gz.app
PROPS
