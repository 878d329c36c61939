/*
 * Builds an OpenAPI generation prompt. The generator's database description comes first, then the
 * fixed OpenAPI guide from the jar, then a line asking for the whole process to be generated. When
 * the caller supplies an interfacejson parameter, a section with that JSON and instructions for a
 * parseInterfaceJson helper follows. A closing package-path instruction is always last.
 */
package com.galnovex.entrance.tool.impl.premium;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galnovex.entrance.enums.premium.ToolName;
import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class OpenAPITool extends AbstractTool {

	@Inject
	private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

	@Override
	public String getCode() {
		return ToolName.OPEN_API.getCode();
	}

	@Override
	public String getDescription() {
		return "生成OpenAPI,OpenAPI模板,某某OpenAPI";
	}

	private static final ObjectMapper mapper = new ObjectMapper();

	@Override
	public String execute(ToolInput input) throws IOException, SQLException {

		StringBuilder docsContent = new StringBuilder("\n");

		premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);


		String resourceName = getPremiumPrefix() + "高级版_通用_OpenAPI_开发OpenAPI流程.md";

		// 读取文档内容
		String content = readFileContentFromJar(resourceName);

		// 组装成最终的文本内容
		docsContent.append(content);

		// Appended unconditionally right after the guide, so it appears even when no interface
		// JSON is given.
		docsContent.append("高级版_通用_OpenAPI_开发OpenAPI流程,中的流程需要帮我完整的全部生成！\n");

		// A missing parameter becomes an empty string; any other value is turned to text with
		// toString. For example, an absent parameter yields "" and skips the block below.
		String interfacejson = (input.getParameter("interfacejson") != null ? input.getParameter("interfacejson").toString() : "");
		// An empty string, whether supplied or from a missing parameter, skips the whole JSON
		// section, so only the guide and the two fixed instruction lines remain.
		if (!interfacejson.isEmpty()) {
			docsContent.append("\n#接口json：").append(interfacejson).append("\n");

			// These three appends have no separators between them and form one line, which ends at
			// the newline on 491.
			docsContent.append("##帮我写一个工具类将这些接口的json数据转为List<Map<String, Object>>格式的数据，方法名为：parseInterfaceJson");
			docsContent.append(" 生成的方法嵌套层级不能太多,方法需要职责单一");
			docsContent.append("fieldType-字段类型为REF的需要进行翻译，其余都不用进行翻译,翻译使用平台提供的工具类\n");

			// These lines append literal import statements and example calls as text for the
			// reader of the prompt; nothing here runs them.
			docsContent.append("import nc.pubitf.bd.accessor.GeneralAccessorFactory;").append("\n");
			docsContent.append("import nc.pubitf.bd.accessor.IGeneralAccessor;").append("\n");
			docsContent.append("import nc.vo.bd.accessor.IBDData;").append("\n");
			docsContent.append(" IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor(\"class的ID\"); \n");
			docsContent.append(" IBDData doc = accessor.getDocByCode(\"组织信息\",\"字段的数据\"); \n");
			docsContent.append(" String pk = doc.getPk(); \n");

			docsContent.append("将这些parseInterfaceJson方法返回的信息适配到具体的策略执行逻辑中execute XXXXData供编码翻译为主键进行使用：").append("\n");

			docsContent.append("\n");
		}

		// Added last with no trailing newline, so it always ends the returned text.
		docsContent.append("#生成的类需要建设合适的包路径");



		return docsContent.toString();
	}
}
