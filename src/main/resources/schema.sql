-- MariaDB schema: one table per model.

CREATE TABLE t_member (
  customer_id VARCHAR(64) PRIMARY KEY,
  wy_pin VARCHAR(64),
  jd_pin VARCHAR(64),
  login_name VARCHAR(64),
  is_certi SMALLINT NOT NULL DEFAULT 0,
  certi_number VARCHAR(32),
  wy_token VARCHAR(255),
  create_time DATETIME,
  modified_time DATETIME
);

CREATE TABLE t_member_phone_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  customer_id VARCHAR(64) NOT NULL,
  phone_no VARCHAR(20) NOT NULL,
  is_default SMALLINT NOT NULL DEFAULT 0,
  create_time DATETIME
);

CREATE TABLE t_sys_member (
  id VARCHAR(36) PRIMARY KEY,
  tenant_id VARCHAR(64),
  username VARCHAR(64) NOT NULL UNIQUE,
  password VARCHAR(128) NOT NULL,
  mobile VARCHAR(20),
  email VARCHAR(128),
  dlr_no VARCHAR(64),
  dlr_name VARCHAR(128),
  activated TINYINT,
  create_time DATETIME
);

CREATE TABLE t_product (
  product_no VARCHAR(64) PRIMARY KEY,
  product_name VARCHAR(255),
  product_type TINYINT,
  price DECIMAL(12,2),
  org_price DECIMAL(12,2),
  face_price DECIMAL(12,2),
  inventory INT NOT NULL DEFAULT 0,
  score DOUBLE NOT NULL DEFAULT 0,
  score_count INT NOT NULL DEFAULT 0,
  pay_complete_count INT NOT NULL DEFAULT 0,
  create_time DATETIME
);

CREATE TABLE t_product_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  product_no VARCHAR(64) NOT NULL,
  keyword VARCHAR(64),
  content TEXT
);

CREATE TABLE t_product_code (
  id INT AUTO_INCREMENT PRIMARY KEY,
  product_no VARCHAR(64) NOT NULL,
  code VARCHAR(128) NOT NULL,
  status TINYINT NOT NULL DEFAULT 0,
  UNIQUE KEY uk_product_code (product_no, code)
);

CREATE TABLE t_orders (
  order_no VARCHAR(32) PRIMARY KEY,
  customer_id VARCHAR(64) NOT NULL,
  certi_number VARCHAR(32),
  product_no VARCHAR(64) NOT NULL,
  promotion_id VARCHAR(64),
  price DECIMAL(12,2),
  status INT NOT NULL,
  pay_status INT NOT NULL DEFAULT 0,
  trade_number VARCHAR(64),
  pay_info VARCHAR(1024),
  phone_no VARCHAR(20),
  addr_no VARCHAR(32),
  address VARCHAR(255),
  receiver_name VARCHAR(64),
  refund_reason INT,
  score INT,
  create_time DATETIME,
  pay_time DATETIME
);

CREATE TABLE t_order_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_no VARCHAR(32) NOT NULL,
  status INT NOT NULL,
  pay_info VARCHAR(1024),
  create_time DATETIME
);

CREATE TABLE t_user_address (
  id VARCHAR(32) PRIMARY KEY,
  customer_id VARCHAR(64) NOT NULL,
  receiver_name VARCHAR(64),
  mobile_no VARCHAR(20),
  addr VARCHAR(255),
  is_default SMALLINT NOT NULL DEFAULT 0,
  create_time DATETIME
);

CREATE TABLE t_promotion (
  promotion_id VARCHAR(64) PRIMARY KEY,
  promotion_name VARCHAR(255),
  start_time DATETIME,
  end_time DATETIME,
  status TINYINT NOT NULL DEFAULT 0,
  seq SMALLINT NOT NULL DEFAULT 0,
  create_time DATETIME
);

CREATE TABLE t_promotion_product_rel (
  product_no VARCHAR(64) NOT NULL,
  promotion_id VARCHAR(64) NOT NULL,
  status TINYINT NOT NULL DEFAULT 1,
  PRIMARY KEY (product_no, promotion_id)
);

CREATE TABLE t_condition_local (
  id VARCHAR(64) PRIMARY KEY,
  condition_key VARCHAR(64) NOT NULL,
  name VARCHAR(64),
  description VARCHAR(255)
);

CREATE TABLE t_promotion_condition (
  promotion_id VARCHAR(64) NOT NULL,
  condition_id VARCHAR(64) NOT NULL,
  value VARCHAR(255),
  PRIMARY KEY (promotion_id, condition_id)
);

CREATE TABLE t_condition_global (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_key VARCHAR(64) NOT NULL,
  description VARCHAR(255),
  max_num INT,
  start_time DATETIME,
  end_time DATETIME
);

CREATE TABLE t_phone_recharge_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_no VARCHAR(32) NOT NULL UNIQUE,
  product_no VARCHAR(64),
  customer_id VARCHAR(64),
  phone_no VARCHAR(20) NOT NULL,
  recharge_no VARCHAR(64),
  price DECIMAL(12,2),
  face_price DECIMAL(12,2),
  status INT NOT NULL DEFAULT 0,
  create_time DATETIME,
  modified_time DATETIME
);
