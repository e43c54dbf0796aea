#!/usr/bin/env bash
# Unpacks the AARs (classes into target/aar-classes, copied into target/classes each build; res/ into the link) and links src/main/res with Debian's aapt2:
# R numbers are pinned to the id-holder classes through --stable-ids (scripts/stable_ids.py).
# As an Android build does, it gives the manifest the application id, version code and name, and writes BuildConfig:
# the resources are linked under the application id, while R and BuildConfig stay in the source manifest's package,
# the code's namespace.
set -euo pipefail
base=$1; target=$2; framework=$3; appid=$4; vcode=$5; vname=$6
aars=$target/aar; compiled=$target/res-compiled; classes=$target/aar-classes; rsrc=$target/generated-sources/r
mkdir -p "$aars" "$compiled" "$classes" "$rsrc"
extra=()
for aar in "$target"/aars/*/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # API-31 splash-screen attributes are not in the API-29 framework that the link uses
    [ "${name%%-[0-9]*}" = core-splashscreen ] && rm -rf "$dir/res/values-v31"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
      # Kotlin top-level functions (viewModels, viewModelScope, toUri, ...) need the jar's module file
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$compiled/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$compiled/$name.zip"
    libs+=("$compiled/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# each build starts from the libraries' classes alone: no class of a file since left out of the build stays behind
rm -rf "$target/classes"; cp -a "$classes" "$target/classes"
rm -f "$compiled/app.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$compiled/app.zip"
fi
python3 "$base/scripts/stable_ids.py" "$base" "$aars" "$appid" > "$target/stable-ids.txt"
rm -rf "$rsrc"; mkdir -p "$rsrc"
manifest=$base/src/main/AndroidManifest.xml
ns=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
# the manifest as the device reads it, which the link and Robolectric read
sed -e "0,/package=\"$ns\"/s//package=\"$appid\" android:versionCode=\"$vcode\" android:versionName=\"$vname\"/" \
    -e "s/\\\${applicationId}/$appid/g" "$manifest" > "$target/AndroidManifest.xml"
mkdir -p "$rsrc/${ns//.//}"
cat > "$rsrc/${ns//.//}/BuildConfig.java" <<EOF
package $ns;

/** The app's build constants, as the Android build generates them (scripts/link-res.sh, from pom.xml). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "$appid";
    public static final int VERSION_CODE = $vcode;
    public static final String VERSION_NAME = "$vname";
}
EOF
args=(link -o "$target/app-res.apk" -I "$framework" --manifest "$target/AndroidManifest.xml" --custom-package "$ns"
      --auto-add-overlay --java "$rsrc" --stable-ids "$target/stable-ids.txt" --no-version-vectors)
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
args+=("${libs[@]}")
[ -f "$compiled/app.zip" ] && args+=(-R "$compiled/app.zip")
aapt2 "${args[@]}"
