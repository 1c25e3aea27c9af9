#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources:
#   1. stage src/main/java into BUILD/staged-src, less the first commit's R.java files (R is generated
#      here) and the files named in build-tools/left-out.txt;
#   2. unpack the AARs that maven-dependency-plugin copied to BUILD/aars: their classes go to
#      BUILD/classes (the compilers' and Robolectric's class path), their res/ is compiled by aapt2;
#   3. link every AAR's resources with the app's (ids kept from the first commit's R.java files)
#      into BUILD/app.ap_, writing R for the app and for each library package;
#   4. write Robolectric's test_config.properties.
# Usage: android.sh BASEDIR BUILD
set -euo pipefail
base=$1; out=$2
java_src=$base/src/main/java

# 1. sources
rm -rf "$out/staged-src"; mkdir -p "$out/staged-src"
cp -r "$java_src/." "$out/staged-src/"
{
  echo com/norsavel/globalcharge/R.java
  echo androidx/recyclerview/R.java
  echo androidx/lifecycle/runtime/R.java
  grep -v '^\s*\(#\|$\)' "$base/build-tools/left-out.txt" || true
} | while read -r f; do rm -rf "$out/staged-src/$f"; done

# 2. libraries
mkdir -p "$out/aar" "$out/classes" "$out/res-compiled"
packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/res-compiled/$name.zip"
    fi
  fi
  if [ -f "$out/res-compiled/$name.zip" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 3. resources
app_res=$out/res-compiled-app.zip
rm -f "$app_res"
aapt2 compile --dir "$base/src/main/res" -o "$app_res"
# ids.txt: every id of the first commit's R.java files, under the app's package
python3 - "$java_src" "$out/ids.txt" <<'EOF'
import re, sys
src, dest = sys.argv[1], sys.argv[2]
lines = []
for f in ('com/norsavel/globalcharge/R.java', 'androidx/recyclerview/R.java', 'androidx/lifecycle/runtime/R.java'):
    kind = None
    for line in open(f'{src}/{f}'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+) = (\d+);', line)
        if m and kind != 'styleable':
            name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
            lines.append(f'com.norsavel.globalcharge:{kind}/{name} = 0x{int(m.group(2)):08x}')
open(dest, 'w').write('\n'.join(sorted(set(lines))) + '\n')
EOF
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
res_args=()
for z in "$out"/res-compiled/*.zip; do res_args+=(-R "$z"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -f "$out/app.ap_"
aapt2 link -I "$out/android-all-14.jar" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${res_args[@]}" -R "$app_res" -A "$base/src/main/assets" \
  --java "$out/generated-sources/r" --extra-packages "$extra" \
  --stable-ids "$out/ids.txt" --non-final-ids -o "$out/app.ap_" 2>&1 | grep -v "Unknown chunk type '200'" || true
[ -f "$out/app.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }

# 4. Robolectric
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.norsavel.globalcharge
EOF
