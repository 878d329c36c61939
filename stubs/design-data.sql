-- 替身：一个客户的 DESIGN 库样例数据（销售、采购两个模块；销售订单含表头、表体）
DELETE FROM md_module; DELETE FROM md_component; DELETE FROM md_class; DELETE FROM md_property;
DELETE FROM md_enumvalue; DELETE FROM md_accessorpara; DELETE FROM bd_billtype; DELETE FROM sm_appregister;
DELETE FROM sm_appmenuitem; DELETE FROM pub_page_templet; DELETE FROM pub_area; DELETE FROM pub_form_property;

INSERT INTO md_module (id, name, displayname) VALUES ('so', 'so', '销售管理'), ('pu', 'pu', '采购管理');
INSERT INTO md_component (id, name, ownmodule) VALUES ('comp_so', 'so', 'so'), ('comp_pu', 'pu', 'pu');

INSERT INTO md_class (id, componentid, name, displayname, fullclassname, accessorclassname, isprimary, isactive, defaulttablename) VALUES
    ('cls_so_h', 'comp_so', 'saleorder', '销售订单', 'nc.vo.so.SaleOrderHVO', 'nc.md.model.access.javamap.AggVOStyle', 'Y', 'Y', 'so_saleorder'),
    ('cls_so_b', 'comp_so', 'saleorder_b', '销售订单明细', 'nc.vo.so.SaleOrderBVO', 'nc.md.model.access.javamap.NCBeanStyle', 'N', 'Y', 'so_saleorder_b'),
    ('cls_pu_h', 'comp_pu', 'order', '采购订单', 'nc.vo.pu.OrderHeaderVO', 'nc.md.model.access.javamap.AggVOStyle', 'Y', 'Y', 'po_order');

INSERT INTO md_property (id, classid, name, displayname, datatypestyle, datatype) VALUES
    ('p_so_h_1', 'cls_so_h', 'csaleorderid', '销售订单主键', 300, 'BS000010000100001051'),
    ('p_so_h_2', 'cls_so_h', 'vbillcode', '单据号', 300, 'BS000010000100001001'),
    ('p_so_h_3', 'cls_so_h', 'fstatusflag', '单据状态', 300, 'enum_so_status'),
    ('p_so_h_4', 'cls_so_h', 'ccustomerid', '客户', 305, 'md_customer'),
    ('p_so_h_5', 'cls_so_h', 'ts', '时间戳', 300, 'BS000010000100001056'),
    ('p_so_b_1', 'cls_so_b', 'cmaterialid', '物料', 305, 'md_material'),
    ('p_so_b_2', 'cls_so_b', 'nnum', '数量', 300, 'BS000010000100001052'),
    ('p_pu_h_1', 'cls_pu_h', 'vbillcode', '订单编号', 300, 'BS000010000100001001');

INSERT INTO md_enumvalue (id, name, value) VALUES ('enum_so_status', '自由', '1'), ('enum_so_status', '审批通过', '2');
INSERT INTO md_accessorpara (id, paravalue) VALUES ('cls_so_h', 'nc.vo.so.AggSaleOrderVO'), ('cls_pu_h', 'nc.vo.pu.AggOrderVO');

INSERT INTO bd_billtype (pk_billtypeid, pk_billtypecode, billtypename, accountclass, billstyle, component) VALUES
    ('bt_30', '30', '销售订单', 'nc.bs.so.SaleOrderAccount', '1', 'so'),
    ('bt_21', '21', '采购订单', 'nc.bs.pu.OrderAccount', '1', 'pu');

INSERT INTO sm_appregister (code, mdid) VALUES ('400600', 'cls_so_h');
INSERT INTO sm_appmenuitem (menuitemcode, menuitemname) VALUES ('400600', '销售开单');

INSERT INTO pub_page_templet (pk_page_templet, code, appcode, isdefault) VALUES ('tpl_so', '400600_card', '400600', 'Y');
INSERT INTO pub_area (pk_area, code, templetid, areatype, relationcode, pagination, clazz, ts) VALUES
    ('area_so_h', 'head', 'tpl_so', 1, NULL, NULL, 'nc.vo.so.SaleOrderHVO', '2024-01-01 00:00:00'),
    ('area_so_b', 'body', 'tpl_so', 2, 'head', NULL, 'nc.vo.so.SaleOrderBVO', '2024-01-01 00:00:00');
INSERT INTO pub_form_property (code, label, areaid, classid, metaid, itemtype, datatype, required, visible) VALUES
    ('vbillcode', '单据号', 'area_so_h', 'cls_so_h', NULL, 'input', 1, 'Y', 'Y'),
    ('ccustomerid', '客户', 'area_so_h', 'cls_so_h', 'md_customer', 'refer', 51, 'N', 'Y'),
    ('cmaterialid', '物料', 'area_so_b', 'cls_so_b', 'md_material', 'refer', 51, 'Y', 'Y'),
    ('nnum', '数量', 'area_so_b', 'cls_so_b', NULL, 'number', 31, 'N', 'Y');
