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
