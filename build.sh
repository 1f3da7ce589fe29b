#!/bin/sh -e
# Builds the app and tests it under Robolectric.
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $C/res -o target/c.zip
aapt2 compile --dir src/main/res -o target/app.zip
R="-R target/c.zip -R target/app.zip"
for a in target/lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="-R $d.zip $R"
done
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -o target/app.apk --auto-add-overlay $R -A src/main/assets -A $C/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d target/classes -cp "target/lib/*:target/classes" $(find $C/java target/gen -name '*.java')
mvn -B test
