-- zalrevel's database on PostgreSQL, the stand-in for the Oracle schema APP and package PKG_GRPH.
-- Load it into a database named app: APP.PKG_GRPH.FN_X then reads as database.schema.function.
CREATE SCHEMA app;
CREATE SCHEMA pkg_grph;

CREATE TABLE app.glbl_grph (
  glbl_grph_id integer PRIMARY KEY,
  glbl_grph_nm varchar(100) NOT NULL
);

-- The choices of the lists of values: lkp_typ VISIBLE, TREND_TYPE or TREND_LIFE.
CREATE TABLE app.app_lkp (
  lkp_typ varchar(20),
  lkp_cd varchar(20),
  lkp_nm varchar(100),
  PRIMARY KEY (lkp_typ, lkp_cd)
);

CREATE TABLE app.app_grph (
  grph_sloc_id integer,
  grph_id integer,
  grph_cld_id varchar(50),
  grph_visb varchar(20),
  grph_alw_mod varchar(1),
  grph_nw_inst varchar(1),
  grph_alw_save_as varchar(1),
  grph_actv varchar(1),
  grph_ent_id integer,
  usr_id_create integer,
  usr_id_create_dt timestamp DEFAULT now(),
  usr_id_mod integer,
  usr_id_mod_dt timestamp,
  PRIMARY KEY (grph_sloc_id, grph_id, grph_cld_id)
);

CREATE TABLE app.app_grph_trnd (
  grph_sloc_id integer,
  grph_id integer,
  grph_trnd_id integer,
  grph_cld_id varchar(50),
  grph_trnd_nm varchar(100),
  grph_trnd_typ varchar(20),
  grph_trnd_life varchar(20),
  grph_trnd_actv varchar(1),
  grph_trnd_ent_id integer,
  grph_trnd_sess_id varchar(100),
  usr_id_create integer,
  usr_id_create_dt timestamp DEFAULT now(),
  usr_id_mod integer,
  usr_id_mod_dt timestamp,
  PRIMARY KEY (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id),
  FOREIGN KEY (grph_sloc_id, grph_id, grph_cld_id) REFERENCES app.app_grph ON DELETE CASCADE
);

CREATE TABLE app.app_grph_trnd_param (
  grph_sloc_id integer,
  grph_id integer,
  grph_trnd_id integer,
  grph_cld_id varchar(50),
  grph_trnd_param_id integer,
  grph_trnd_param_val varchar(200),
  PRIMARY KEY (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_param_id),
  FOREIGN KEY (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id) REFERENCES app.app_grph_trnd ON DELETE CASCADE
);

-- A session's working copy of a trend; row_id, filled by the database, is its key.
CREATE TABLE app.app_grph_trnd_tmp (
  row_id bigint GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
  grph_sloc_id integer,
  grph_id integer,
  grph_trnd_id integer,
  grph_cld_id varchar(50),
  grph_trnd_nm varchar(100),
  grph_trnd_typ varchar(20),
  grph_trnd_life varchar(20),
  grph_trnd_actv varchar(1),
  grph_trnd_ent_id integer,
  grph_trnd_sess_id varchar(100),
  usr_id_create integer,
  usr_id_create_dt timestamp DEFAULT now(),
  usr_id_mod integer,
  usr_id_mod_dt timestamp
);

CREATE TABLE app.app_grph_trnd_param_tmp (
  grph_trnd_sess_id varchar(100),
  grph_sloc_id integer,
  grph_id integer,
  grph_trnd_id integer,
  grph_cld_id varchar(50),
  grph_trnd_param_id integer,
  grph_trnd_param_val varchar(200),
  PRIMARY KEY (grph_trnd_sess_id, grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_param_id)
);

CREATE FUNCTION app.fn_set_usr_id_mod_dt() RETURNS trigger LANGUAGE plpgsql AS $$
BEGIN
  NEW.usr_id_mod_dt := now();
  RETURN NEW;
END $$;

CREATE TRIGGER app_grph_mod_dt BEFORE UPDATE ON app.app_grph
  FOR EACH ROW EXECUTE FUNCTION app.fn_set_usr_id_mod_dt();
CREATE TRIGGER app_grph_trnd_mod_dt BEFORE UPDATE ON app.app_grph_trnd
  FOR EACH ROW EXECUTE FUNCTION app.fn_set_usr_id_mod_dt();
CREATE TRIGGER app_grph_trnd_tmp_mod_dt BEFORE UPDATE ON app.app_grph_trnd_tmp
  FOR EACH ROW EXECUTE FUNCTION app.fn_set_usr_id_mod_dt();

-- The user's id joined with the database session's: one user on one connection always gets the same.
-- A null user joins as nothing, as Oracle's || does.
CREATE FUNCTION app.fn_gen_session_id_user(p_usr integer) RETURNS text LANGUAGE sql AS $$
  SELECT concat(p_usr, '_', pg_backend_pid())
$$;

-- The next trend id of a graph: 1 + its highest, 1 when it has none.
CREATE FUNCTION pkg_grph.fn_gen_grph_trend_id(p_cld varchar, p_sloc integer, p_grph integer) RETURNS numeric
LANGUAGE sql AS $$
  SELECT (coalesce(max(grph_trnd_id), 0) + 1)::numeric FROM app.app_grph_trnd
   WHERE grph_cld_id = p_cld AND grph_sloc_id = p_sloc AND grph_id = p_grph
$$;

-- Replaces the session's temporary copy of the trend with the trend and its parameters; a trend not
-- saved yet gets one temporary row with its keys. Returns the session id.
CREATE FUNCTION pkg_grph.fn_grph_populate_to_tmp(p_sess text, p_cld varchar, p_sloc integer, p_grph integer,
                                                 p_trnd integer) RETURNS text LANGUAGE plpgsql AS $$
BEGIN
  DELETE FROM app.app_grph_trnd_param_tmp WHERE grph_trnd_sess_id = p_sess AND grph_cld_id = p_cld
     AND grph_sloc_id = p_sloc AND grph_id = p_grph AND grph_trnd_id = p_trnd;
  DELETE FROM app.app_grph_trnd_tmp WHERE grph_trnd_sess_id = p_sess AND grph_cld_id = p_cld
     AND grph_sloc_id = p_sloc AND grph_id = p_grph AND grph_trnd_id = p_trnd;
  INSERT INTO app.app_grph_trnd_tmp (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_nm, grph_trnd_typ,
         grph_trnd_life, grph_trnd_actv, grph_trnd_ent_id, grph_trnd_sess_id, usr_id_create, usr_id_mod)
  SELECT grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_nm, grph_trnd_typ,
         grph_trnd_life, grph_trnd_actv, grph_trnd_ent_id, p_sess, usr_id_create, usr_id_mod
    FROM app.app_grph_trnd WHERE grph_cld_id = p_cld AND grph_sloc_id = p_sloc AND grph_id = p_grph
     AND grph_trnd_id = p_trnd;
  IF NOT FOUND THEN
    INSERT INTO app.app_grph_trnd_tmp (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_sess_id)
    VALUES (p_sloc, p_grph, p_trnd, p_cld, p_sess);
  END IF;
  INSERT INTO app.app_grph_trnd_param_tmp
  SELECT p_sess, grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_param_id, grph_trnd_param_val
    FROM app.app_grph_trnd_param WHERE grph_cld_id = p_cld AND grph_sloc_id = p_sloc AND grph_id = p_grph
     AND grph_trnd_id = p_trnd;
  RETURN p_sess;
END $$;

-- Saves the session's temporary copy of the trend: op_mode 'C' inserts it as a new trend created by
-- p_usr, 'E' updates the trend as modified by p_usr and replaces its parameters; then the
-- temporary rows are deleted. Returns the trend id. Without a temporary copy it raises an error.
CREATE FUNCTION pkg_grph.fn_grph_populate_from_tmp(p_sess text, p_cld varchar, p_sloc integer, p_grph integer,
                                                   p_trnd integer, p_op_mode text, p_usr integer) RETURNS text
LANGUAGE plpgsql AS $$
BEGIN
  IF p_op_mode = 'C' THEN
    INSERT INTO app.app_grph_trnd (grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_nm, grph_trnd_typ,
           grph_trnd_life, grph_trnd_actv, grph_trnd_ent_id, grph_trnd_sess_id, usr_id_create)
    SELECT grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_nm, grph_trnd_typ,
           grph_trnd_life, grph_trnd_actv, grph_trnd_ent_id, p_sess, p_usr
      FROM app.app_grph_trnd_tmp WHERE grph_trnd_sess_id = p_sess AND grph_cld_id = p_cld
       AND grph_sloc_id = p_sloc AND grph_id = p_grph AND grph_trnd_id = p_trnd;
    IF NOT FOUND THEN
      RAISE EXCEPTION 'No temporary copy of trend % in session %', p_trnd, p_sess;
    END IF;
  ELSIF p_op_mode = 'E' THEN
    UPDATE app.app_grph_trnd t SET grph_trnd_nm = m.grph_trnd_nm, grph_trnd_typ = m.grph_trnd_typ,
           grph_trnd_life = m.grph_trnd_life, grph_trnd_actv = m.grph_trnd_actv,
           grph_trnd_ent_id = m.grph_trnd_ent_id, grph_trnd_sess_id = p_sess, usr_id_mod = p_usr
      FROM app.app_grph_trnd_tmp m
     WHERE m.grph_trnd_sess_id = p_sess AND m.grph_cld_id = p_cld AND m.grph_sloc_id = p_sloc
       AND m.grph_id = p_grph AND m.grph_trnd_id = p_trnd AND t.grph_cld_id = p_cld
       AND t.grph_sloc_id = p_sloc AND t.grph_id = p_grph AND t.grph_trnd_id = p_trnd;
    IF NOT FOUND THEN
      RAISE EXCEPTION 'No temporary copy of trend % in session %', p_trnd, p_sess;
    END IF;
    DELETE FROM app.app_grph_trnd_param WHERE grph_cld_id = p_cld AND grph_sloc_id = p_sloc
       AND grph_id = p_grph AND grph_trnd_id = p_trnd;
  ELSE
    RAISE EXCEPTION 'Unknown operation mode %', p_op_mode;
  END IF;
  INSERT INTO app.app_grph_trnd_param
  SELECT grph_sloc_id, grph_id, grph_trnd_id, grph_cld_id, grph_trnd_param_id, grph_trnd_param_val
    FROM app.app_grph_trnd_param_tmp WHERE grph_trnd_sess_id = p_sess AND grph_cld_id = p_cld
     AND grph_sloc_id = p_sloc AND grph_id = p_grph AND grph_trnd_id = p_trnd;
  DELETE FROM app.app_grph_trnd_param_tmp WHERE grph_trnd_sess_id = p_sess AND grph_cld_id = p_cld
     AND grph_sloc_id = p_sloc AND grph_id = p_grph AND grph_trnd_id = p_trnd;
  DELETE FROM app.app_grph_trnd_tmp WHERE grph_trnd_sess_id = p_sess AND grph_cld_id = p_cld
     AND grph_sloc_id = p_sloc AND grph_id = p_grph AND grph_trnd_id = p_trnd;
  RETURN p_trnd::text;
END $$;
