#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <target>/aars, puts their classes on the class path
# (<target>/classes), and links the app's and the libraries' resources with aapt into
# <target>/resources.ap_ and the R classes into <target>/generated-sources/r.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
  [ -d "$dir/res" ] || continue
  # aapt 1 rejects some forms that newer AAPT2 libraries use: rewrite the unpacked copies.
  rm -rf "$dir"/res/*-v31
  find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's#<dimen (name="[^"]*")>([^<]*%)</dimen>#<item type="dimen" \1>\2</item>#g' {} +
  find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
