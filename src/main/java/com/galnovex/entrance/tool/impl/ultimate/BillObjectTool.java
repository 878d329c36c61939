/*
 * Returns the fields of one or more business objects as text. execute starts with a newline and
 * extra content for the "input" key, then adds a fixed header. After that it appends one JSON
 * block per name read from the comma-separated "allbillname" parameter, with each block fetched
 * through BussObjUtil.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.util.BussObjUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 获取业务对象工具类
 * 
 * 
 */
@Component
public class BillObjectTool extends AbstractExtensibleTool {

	@Override
	public String getCode() {
		return UltKKToolName.BUSINESS_OBJECT.getCode();
	}

	@Override
	public String getDescription() {
		return "获取业务对象";
	}
	
	@Override
	protected void defineParameters() {
		
	}

	@Override
	protected String executeInternal(ToolInput input) throws IOException, SQLException {
		return null;
	}
	
	@Override
	public String getAuthor() {
		return "author_a";
	}

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input,"input"));
        // This header is appended whether or not any names follow.
        docsContent.append("业务对象属性信息如下:\n");
		// The parameter may hold any object and is read through toString. When it is absent or
		// empty, the result ends right after the header.
		Object allbillnameParam = input.getParameter("allbillname");
		String allbillname = allbillnameParam == null ? null : allbillnameParam.toString();
		if (allbillname !=null && !allbillname.isEmpty()) {
			// Names are split on commas and trimmed, so "a, b" looks up "b". Empty names, as in
			// "a,,b" or "a,b,", add nothing.
			String[] billnames = allbillname.split(",");
			for (String billname : billnames) {
				billname = billname.trim();
				if (billname.isEmpty()) {
					continue;
				}
				// Each name is looked up separately and appended in input order, so a repeated
				// name such as "a,a" adds its block twice.
				String bussObj = BussObjUtil.getEntityDbInfoToJSON(billname);
				docsContent.append(bussObj).append("\n");
			}
		}
		return docsContent.toString();
	}
}
