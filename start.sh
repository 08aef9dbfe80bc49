#!/usr/bin/env bash
# Runs the app in Robolectric and does the host's part for each line of standard input, or of the
# file named as the first argument. See README.md for the commands.
set -e
input=()
if [ $# -gt 0 ]; then input=("$(realpath "$1")"); fi
cd "$(dirname "$0")"
mvn -q -DskipTests -Dbuild.dir="${BUILD_DIR:-target}" test-compile < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "${BUILD_DIR:-target}/test-classes:${BUILD_DIR:-target}/classes:${BUILD_DIR:-target}/monitor/classes.jar:$(cat ${BUILD_DIR:-target}/classpath.txt)" \
    com.torlanex.tap.start.Start "${input[@]}"
