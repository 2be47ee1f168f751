// Stand-in for the platform's FreeMarker engine: renders a template given as a string.
package com.lc.ibps.base.core.engine.freemarker;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.springframework.stereotype.Component;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

@Component
public class FreemarkerEngine {

	public String parseByStringTemplate(String source, Map<String, Object> model) throws TemplateException, IOException {
		StringWriter out = new StringWriter();
		new Template("template", source, new Configuration(Configuration.VERSION_2_3_34)).process(model, out);
		return out.toString();
	}
}
