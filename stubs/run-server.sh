#!/usr/bin/env bash
# Starts the local replacement of the app's server (stubs/server, class localserver.LocalServer)
# on 127.0.0.1, compiled by the project's build (sources.list names stubs/server).
#   bash stubs/run-server.sh              the server alone, in the foreground
#   bash stubs/run-server.sh mvn -B test  the server in the background, then the Maven command with
#                                         the app's base URL (-Dvalrazo.api.baseUrl) pointed at it
# Settings: VALRAZO_SERVER_PORT (default 8765), VALRAZO_SERVER_DATA (default stubs/server-data.json).
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${VALRAZO_SERVER_PORT:-8765}
CLASSES=${BUILD_DIR:-target}/classes
[ -f "$CLASSES/localserver/LocalServer.class" ] || mvn -B -q compile
GSON=$(find "${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/2.11.0" -name 'gson-2.11.0.jar' | head -1)
SERVER=(java -Dvalrazo.server.port="$PORT" -cp "$CLASSES:$GSON" localserver.LocalServer)
if [ $# -eq 0 ]; then
  exec "${SERVER[@]}"
fi
"${SERVER[@]}" &
pid=$!
trap 'kill $pid 2>/dev/null' EXIT
for _ in $(seq 50); do
  (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break
  sleep 0.2
done
if [ "$1" = mvn ]; then
  "$@" -Dvalrazo.api.baseUrl="http://127.0.0.1:$PORT/"
else
  "$@"
fi
