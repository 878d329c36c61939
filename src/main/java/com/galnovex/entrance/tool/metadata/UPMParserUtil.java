/*
 * Collects interface names from XML ".upm" files and pairs each one with an explanation.
 * parseUPMFiles walks a directory tree and passes each regular file ending in ".upm" to
 * parseUPMFile, then joins the per-file lists in walk order. parseUPMFile parses one file with
 * DOCTYPEs and external entities disabled, then reads the text of every interface element found
 * inside each component element. The explanation comes from an XML comment placed just before the
 * component; if there is none, translateInterface asks ClassCommentExtractor for a class comment
 * from jars under a configured module directory. Problems are printed to standard error, and the
 * methods return a list instead of throwing checked exceptions.
 */
package com.galnovex.entrance.tool.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.noear.solon.Solon;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UPMParserUtil {
    /**
     * The returned list is never null. It is empty when the path is null, blank, missing or not a
     * directory. Each entry has the keys itfFullPath and itfExplain. The suffix check is
     * case-sensitive, so "a.UPM" is skipped.
     */
    public static List<Map<String, String>> parseUPMFiles(String directoryPath) {
        List<Map<String, String>> result = new ArrayList<>();
        
        if (directoryPath == null || directoryPath.trim().isEmpty()) {
            System.err.println("目录路径不能为空");
            return result;
        }
        
        Path dirPath = Paths.get(directoryPath);
        
        if (!Files.exists(dirPath)) {
            System.err.println("指定目录不存在: " + directoryPath);
            return result;
        }
        
        if (!Files.isDirectory(dirPath)) {
            System.err.println("指定路径不是目录: " + directoryPath);
            return result;
        }
        
        // try-with-resources closes the walk stream, which holds directory handles open. All paths
        // are collected before any file is parsed.
        try (Stream<Path> walk = Files.walk(dirPath)) {
            List<Path> upmFiles = walk
                .filter(Files::isRegularFile)
                .filter(path -> path.toString().endsWith(".upm"))
                .collect(Collectors.toList());
            
            for (Path upmFile : upmFiles) {
                // parseUPMFile reports its own failures and returns an empty list for them, so one
                // unreadable file does not stop the remaining files from being parsed.
                List<Map<String, String>> fileInterfaces = parseUPMFile(upmFile.toString());
                result.addAll(fileInterfaces);
            }
            
        } catch (IOException e) {
            System.err.println("读取目录时发生错误: " + e.getMessage());
            e.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * Produces one map per non-blank interface element. Duplicates are kept, so the same name
     * under two components yields two entries.
     */
    public static List<Map<String, String>> parseUPMFile(String filePath) {
        List<Map<String, String>> interfaces = new ArrayList<>();
        
        if (filePath == null || filePath.trim().isEmpty()) {
            System.err.println("文件路径不能为空");
            return interfaces;
        }
        
        File inputFile = new File(filePath);
        
        if (!inputFile.exists()) {
            System.err.println("指定文件不存在: " + filePath);
            return interfaces;
        }
        
        if (!inputFile.isFile()) {
            System.err.println("指定路径不是文件: " + filePath);
            return interfaces;
        }
        
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // With the first feature set, a file that contains any DOCTYPE fails as a fatal error.
            // The next two stop external entities from being loaded. If the parser does not
            // support a feature, setFeature throws ParserConfigurationException, which the outer
            // catch turns into an empty result.
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbFactory.setXIncludeAware(false);
            dbFactory.setExpandEntityReferences(false);
            
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            
            // Warnings are ignored. Errors and fatal errors print their position and are rethrown,
            // so parse aborts and the outer catch returns an empty list.
            dBuilder.setErrorHandler(new ErrorHandler() {
                @Override
                public void warning(SAXParseException exception) {
                }
                
                @Override
                public void error(SAXParseException exception) throws SAXException {
                    System.err.println("XML解析错误 (行:" + exception.getLineNumber() + 
                                     ", 列:" + exception.getColumnNumber() + "): " + exception.getMessage());
                    throw exception;
                }
                
                @Override
                public void fatalError(SAXParseException exception) throws SAXException {
                    System.err.println("XML致命错误 (行:" + exception.getLineNumber() + 
                                     ", 列:" + exception.getColumnNumber() + "): " + exception.getMessage());
                    throw exception;
                }
            });
            
            Document doc;
            
            // The reader does the decoding, so the XML declaration's encoding attribute is not
            // what turns the bytes into characters. Only UnsupportedEncodingException or
            // UnsupportedCharsetException moves on to GBK. A SAX error on malformed content goes
            // straight to the outer catch.
            try (FileInputStream fis = new FileInputStream(inputFile)) {
                InputStreamReader isr = new InputStreamReader(fis, Charset.forName("GB18030"));
                InputSource inputSource = new InputSource(isr);
                // The system id gives the parser a base URI for resolving relative references and
                // for error reports.
                inputSource.setSystemId(inputFile.toURI().toString());
                doc = dBuilder.parse(inputSource);
            } catch (UnsupportedEncodingException | UnsupportedCharsetException e) {
                System.err.println("GB18030编码解析失败，尝试使用GBK编码: " + e.getMessage());
                try (FileInputStream fis = new FileInputStream(inputFile)) {
                    InputStreamReader isr = new InputStreamReader(fis, Charset.forName("GBK"));
                    InputSource inputSource = new InputSource(isr);
                    inputSource.setSystemId(inputFile.toURI().toString());
                    doc = dBuilder.parse(inputSource);
                } catch (Exception e2) {
                    // Unlike the first step, any failure in the GBK attempt, including a parse
                    // error, falls through to UTF-8.
                    System.err.println("GBK编码也失败，尝试使用UTF-8编码: " + e2.getMessage());
                    try (FileInputStream fis = new FileInputStream(inputFile)) {
                        InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
                        InputSource inputSource = new InputSource(isr);
                        inputSource.setSystemId(inputFile.toURI().toString());
                        doc = dBuilder.parse(inputSource);
                    } catch (Exception e3) {
                        System.err.println("所有编码尝试失败，使用系统默认编码: " + e3.getMessage());
                        // The last resort gives the File to the parser without a reader, so the
                        // parser decides the decoding. An exception here reaches the outer catch.
                        doc = dBuilder.parse(inputFile);
                    }
                }
            }
            
            // normalize merges adjacent text nodes, so findPrecedingComment sees each run of
            // whitespace between siblings as one text node.
            doc.getDocumentElement().normalize();
            
            NodeList componentList = doc.getElementsByTagName("component");
            
            for (int i = 0; i < componentList.getLength(); i++) {
                Node componentNode = componentList.item(i);
                
                if (componentNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element componentElement = (Element) componentNode;
                    
                    // The comment is looked up once per component and shared by all of that
                    // component's interfaces.
                    String comment = findPrecedingComment(componentNode);
                    
                    NodeList interfaceList = componentElement.getElementsByTagName("interface");
                    
                    for (int j = 0; j < interfaceList.getLength(); j++) {
                        Node interfaceNode = interfaceList.item(j);
                        
                        if (interfaceNode.getNodeType() == Node.ELEMENT_NODE) {
                            // getTextContent joins all descendant text. After trimming, an element
                            // that holds only whitespace is skipped.
                            String interfaceName = interfaceNode.getTextContent().trim();
                            
                            if (!interfaceName.isEmpty()) {
                                Map<String, String> interfaceInfo = new HashMap<>();
                                interfaceInfo.put("itfFullPath", interfaceName);
                                
                                String explanation;
                                // Example: with "<!-- 用户服务 -->" just before the component, each of
                                // its interfaces gets the explanation "用户服务". Without such a
                                // comment, translateInterface runs once for each interface.
                                if (comment != null && !comment.trim().isEmpty()) {
                                    explanation = comment.trim();
                                } else {
                                    explanation = translateInterface(interfaceName);
                                }
                                interfaceInfo.put("itfExplain", explanation);
                                
                                interfaces.add(interfaceInfo);
                            }
                        }
                    }
                }
            }
            
        } catch (ParserConfigurationException | SAXException | IOException e) {
            System.err.println("解析UPM文件时发生错误 (" + filePath + "): " + e.getMessage());
            e.printStackTrace();
        }
        
        return interfaces;
    }
    
    /**
     * Walks backwards over siblings and returns the text of the nearest comment, untrimmed.
     * Whitespace-only text and node types such as processing instructions are stepped over. An
     * element or non-blank text stops the search and gives null. For "<!--a--> <x/> <component>",
     * the result is null because x comes between the comment and the component.
     */
    private static String findPrecedingComment(Node targetNode) {
        Node currentNode = targetNode.getPreviousSibling();
        
        while (currentNode != null) {
            if (currentNode.getNodeType() == Node.COMMENT_NODE) {
                String commentContent = currentNode.getNodeValue();
                if (commentContent != null) {
                    return commentContent;
                }
                return null;
            }
            
            if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
                break;
            }
            
            if (currentNode.getNodeType() == Node.TEXT_NODE) {
                String textContent = currentNode.getNodeValue();
                if (textContent != null && !textContent.trim().isEmpty()) {
                    break;
                }
            }
            
            currentNode = currentNode.getPreviousSibling();
        }
        
        return null;
    }
    
    /**
     * parseUPMFile only calls this with non-blank names, so the blank check is a guard for other
     * callers. The jar directory is built from the config keys tool.homepath and tool.modulecode.
     * For example, "/opt/app" and "m1" give "/opt/app/modules/m1/lib". With neither key set, the
     * literal string "~/modules/~/lib" is used.
     */
    private static String translateInterface(String interfaceName) {
    	if (interfaceName == null || interfaceName.trim().isEmpty()) {
            return "接口名称为空";
        }
        String homePrePath =  Solon.cfg().get("tool.homepath","~");
        String moduleCode =  Solon.cfg().get("tool.modulecode","~");
        String jarPathContent = homePrePath+ "/modules/" + moduleCode + "/lib";
    	// 调用 ClassCommentExtractor.getClassCommentFromJavaJAR(jarPathContent, interfaceName) 获取接口注释
    	String comment = ClassCommentExtractor.getClassCommentFromJavaJAR(jarPathContent, interfaceName);
    	
    	// A blank or null comment falls back to a fixed prefix plus the interface name, so the
    	// explanation is never empty.
    	if (comment != null && !comment.trim().isEmpty()) {
    		return comment.trim();
    	}
    	
    	return "接口说明待翻译: " + interfaceName;
    }
}
