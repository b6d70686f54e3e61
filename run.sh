#!/usr/bin/env bash
# Start command: bash run.sh [screen]
# Starts the stand-in API server (stubs/server) on the port of the app's API setting, opens the app
# from its launcher activity in Robolectric, goes to the screen (default: main), lets the API answers
# arrive, and saves target/screen.png and target/screen.txt.
# Screens: main latest trending daily sad categories category player shorts notifications
#          downloads history settings privacy
set -euo pipefail
cd "$(dirname "$0")"
port=$(sed -n 's#.*"api_url">http://localhost:\([0-9]*\)/.*#\1#p' src/main/res/values/strings.xml)
java stubs/server/ApiServer.java "$port" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false -Dscreen="${1:-main}"
echo "Saved target/screen.png and target/screen.txt:"
cat target/screen.txt
