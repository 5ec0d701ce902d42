#!/usr/bin/env bash
# Unpacks the AARs that Maven lists, puts their classes in one folder a scope, and runs Debian's
# aapt over the app's and the libraries' resources: R classes, the resource APK and the merged
# manifest that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
out=$target/android
app_pkg=com.talvafen.magicvideo.videomaker.videoeditor.musicvideo
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out"

# Skip the step when nothing that feeds it changed.
fingerprint=$( { cat "$out/aar-main.txt" "$out/aar-test.txt" "$0";
  find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" -type f -print0 2>/dev/null | sort -z | xargs -0 md5sum || true; } | md5sum)
if [ -f "$out/fingerprint" ] && [ "$(cat "$out/fingerprint")" = "$fingerprint" ] && [ -f "$out/resources.ap_" ]; then
  exit 0
fi
rm -rf "$out/aars" "$target/aar-classes" "$target/generated-sources/aapt"
mkdir -p "$out/aars" "$target/aar-classes/main" "$target/aar-classes/test" "$target/generated-sources/aapt" "$out/ids/values"

res_args=()
packages=()
manifests=()
unpack() { # aar, scope
  local aar=$1 scope=$2 dir
  dir=$out/aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && return 0
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes/$scope" -x 'META-INF/*' 2>/dev/null || true
  done
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads neither <id name=".."/> nor a format on android: attributes
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
  manifests+=("$dir/AndroidManifest.xml")
}
IFS=: read -r -a main_aars < "$out/aar-main.txt" || true
IFS=: read -r -a test_aars < "$out/aar-test.txt" || true
for a in "${main_aars[@]}"; do [ -n "$a" ] && unpack "$a" main; done
for a in "${test_aars[@]}"; do [ -n "$a" ] && unpack "$a" test; done

# aapt 1 rejects @id/x before its @+id/x: declare every id the libraries create
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$out/aars"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$out/ids/values/ids.xml"

# merged manifest: the app's, with the libraries' <application> children
python3 - "$app_pkg" "$root/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml" "${manifests[@]}" <<'PY'
import re, sys
pkg, src, dst, libs = sys.argv[1], open(sys.argv[2]).read(), sys.argv[3], sys.argv[4:]
children = ''.join(m.group(1) for f in libs
                   for m in re.finditer(r'<application\b[^>]*?(?<!/)>(.*?)</application>', open(f).read(), re.S))
i = src.rindex('</application>')
open(dst, 'w').write(src[:i] + children.replace('${applicationId}', pkg) + '\n    ' + src[i:])
PY

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$out/AndroidManifest.xml" -S "$root/src/main/res" -S "$out/ids" \
  "${res_args[@]}" "${assets[@]}" -I "$framework" -J "$target/generated-sources/aapt" \
  --extra-packages "$extra" -F "$out/resources.ap_"
echo "$fingerprint" > "$out/fingerprint"
