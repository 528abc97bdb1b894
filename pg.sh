#!/usr/bin/env bash
# Runs zalrevel against a local PostgreSQL, the stand-in for its Oracle database (database app).
#   bash pg.sh test                          a throw-away server: loads the schema, runs mvn test, stops it
#   bash pg.sh example USER SLOC CLD [remote] the example host on the server kept in target/pg
#   bash pg.sh psql [ARGS]                   psql on that server's database app
#   bash pg.sh stop                          stops that server
# Installs Debian's postgresql when it is missing; as root, runs the server as the postgres user.
set -euo pipefail
cd "$(dirname "$0")"
bin() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1; }
if [ -z "$(bin)" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
BIN=$(bin)
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }

# start DIR PORT: starts the server in DIR (made with database app and the schema when new)
start() {
  if [ ! -d "$1/data" ]; then
    mkdir -p "$1"
    if [ "$(id -u)" = 0 ]; then chown postgres "$1"; fi
    as_pg "$BIN/initdb" -D "$1/data" -U postgres -A trust >/dev/null
    NEW=1
  fi
  if ! as_pg "$BIN/pg_ctl" -D "$1/data" status >/dev/null; then
    as_pg "$BIN/pg_ctl" -D "$1/data" -l "$1/log" -w start \
      -o "-p $2 -k $1 -c listen_addresses=localhost" >/dev/null
  fi
  if [ -n "${NEW:-}" ]; then
    as_pg "$BIN/createdb" -h localhost -p "$2" -U postgres app
    "$BIN/psql" -q -v ON_ERROR_STOP=1 -h localhost -p "$2" -U postgres -d app \
      -f src/main/resources/zalrevel/model/schema.sql
  fi
  DB="-Djbo.db.url=jdbc:postgresql://localhost:$2/app -Djbo.db.user=postgres -Djbo.db.password="
}

case "${1:-}" in
  test)
    DIR=$(mktemp -d)
    trap 'as_pg "$BIN/pg_ctl" -D "$DIR/data" -m fast stop >/dev/null; rm -rf "$DIR"' EXIT
    start "$DIR" 55433
    mvn -B -q $DB test ;;
  example)
    shift
    start "$PWD/target/pg" 55432
    mvn -B -q $DB compile exec:java -Dexec.args="$*" ;;
  psql)
    shift
    start "$PWD/target/pg" 55432
    "$BIN/psql" -h localhost -p 55432 -U postgres -d app "$@" ;;
  stop)
    as_pg "$BIN/pg_ctl" -D target/pg/data -m fast stop ;;
  *)
    sed -n '2,8p' "$0"; exit 2 ;;
esac
