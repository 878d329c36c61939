-- DESIGN 库中被元数据工具查询的表（PostgreSQL），只含代码读取的列
CREATE TABLE IF NOT EXISTS md_module (
    id varchar(50) PRIMARY KEY,
    name varchar(100),
    displayname varchar(200)
);

CREATE TABLE IF NOT EXISTS md_component (
    id varchar(50) PRIMARY KEY,
    name varchar(100),
    ownmodule varchar(50)
);

CREATE TABLE IF NOT EXISTS md_class (
    id varchar(50) PRIMARY KEY,
    versiontype varchar(20),
    parentclassid varchar(50),
    componentid varchar(50),
    keyattribute varchar(50),
    name varchar(100),
    displayname varchar(200),
    description varchar(500),
    help varchar(500),
    fullclassname varchar(200),
    classtype varchar(20),
    accessorclassname varchar(200),
    fixedlength char(1),
    precise varchar(20),
    refmodelname varchar(200),
    returntype varchar(50),
    isprimary char(1),
    isactive char(1),
    createtime varchar(19),
    modifytime varchar(19),
    isauthen char(1),
    resid varchar(100),
    bizitfimpclassname varchar(200),
    modinfoclassname varchar(200),
    creator varchar(50),
    defaulttablename varchar(100)
);

CREATE TABLE IF NOT EXISTS md_property (
    id varchar(50) PRIMARY KEY,
    versiontype varchar(20),
    name varchar(100),
    displayname varchar(200),
    description varchar(500),
    help varchar(500),
    classid varchar(50),
    defaultvalue varchar(200),
    fixedlength char(1),
    datatypestyle integer,
    datatype varchar(50)
);

CREATE TABLE IF NOT EXISTS md_enumvalue (
    id varchar(50),
    name varchar(200),
    value varchar(50)
);

CREATE TABLE IF NOT EXISTS md_accessorpara (
    id varchar(50),
    paravalue varchar(200)
);

CREATE TABLE IF NOT EXISTS bd_billtype (
    pk_billtypeid varchar(50) PRIMARY KEY,
    pk_billtypecode varchar(50),
    billtypename varchar(200),
    accountclass varchar(200),
    billstyle varchar(20),
    component varchar(100)
);

CREATE TABLE IF NOT EXISTS sm_appregister (
    code varchar(50) PRIMARY KEY,
    mdid varchar(50)
);

CREATE TABLE IF NOT EXISTS sm_appmenuitem (
    menuitemcode varchar(50) PRIMARY KEY,
    menuitemname varchar(200)
);

CREATE TABLE IF NOT EXISTS pub_page_templet (
    pk_page_templet varchar(50) PRIMARY KEY,
    code varchar(100),
    appcode varchar(50),
    isdefault char(1)
);

CREATE TABLE IF NOT EXISTS pub_area (
    pk_area varchar(50) PRIMARY KEY,
    code varchar(100),
    templetid varchar(50),
    areatype integer,
    relationcode varchar(100),
    pagination varchar(10),
    clazz varchar(200),
    ts varchar(19)
);

CREATE TABLE IF NOT EXISTS pub_form_property (
    code varchar(100),
    label varchar(200),
    areaid varchar(50),
    classid varchar(50),
    metaid varchar(50),
    itemtype varchar(50),
    datatype integer,
    required char(1),
    visible char(1)
);
