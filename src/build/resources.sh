#!/bin/bash
# Run by Maven (antrun) from the project's root: unpacks the aar dependencies, compiles the
# resources with Debian's aapt, and writes the test JVM's TLS keys and Robolectric's test config.
# Arguments: the JDK's home, the key stores' password.
set -e
JDK=$1; PW=$2; T=$PWD/target; GEN=$T/generated-sources/r
res=(); pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p $out
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf $d; mkdir -p $d; (cd $d && "$JDK/bin/jar" xf $aar)
    for j in $d/classes.jar $d/libs/*.jar; do [ -e $j ] && (cd $out && "$JDK/bin/jar" xf $j); done
    if [ $scope = main ] && [ -d $d/res ]; then
      # aapt 1 does not know <id name="x"/>
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' $d/res/values*/*.xml 2>/dev/null || true
      res+=(-S $d/res)
    fi
    if [ $scope = main ] && [ -s $d/R.txt ]; then
      pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
    fi
  done
done
rm -rf $GEN; mkdir -p $GEN
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $GEN \
  --custom-package unused.r --extra-packages $(IFS=:; echo "${pkgs[*]}")
rm -rf $GEN/unused

rm -f $T/server.p12 $T/truststore.p12
"$JDK/bin/keytool" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 30 -dname CN=wallpapers.example \
  -ext SAN=dns:wallpapers-app.example,dns:wallpapers.example -storetype PKCS12 -keystore $T/server.p12 -storepass $PW
"$JDK/bin/keytool" -exportcert -rfc -alias server -keystore $T/server.p12 -storepass $PW -file $T/server.pem
"$JDK/bin/keytool" -importcert -noprompt -alias server -file $T/server.pem -storetype PKCS12 \
  -keystore $T/truststore.p12 -storepass $PW

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.vellaza.motorcycles
END
