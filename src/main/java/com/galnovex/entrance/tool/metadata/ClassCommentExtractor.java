package com.galnovex.entrance.tool.metadata;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a class's Javadoc from source jars whose names end in "_src.jar".
 */
public class ClassCommentExtractor {
    
    /**
     * 从指定目录中的以 _src.jar 结尾的JAR包中读取类的注释
     * @param jarPathContent 包含 _src.jar 文件的目录路径
     * @param className 全限定类名（例如：com.example.MyClass）
     * @return 类注释内容，如果未找到则返回 ""，目录无效或出错时返回 null
     */
    public static String getClassCommentFromJavaJAR(String jarPathContent, String className) {
        // Returns null for a missing directory, no matching jars or any exception. Returns "" when
        // no jar yields a comment. Otherwise returns the cleaned comment text.
        try {
            // 将类名转换为JAR包中的文件路径格式
            String javaFilePath = className.replace('.', '/') + ".java";
            
            // 获取目录中的所有文件
            File dir = new File(jarPathContent);

            // 判断目录是否存在
            if (!dir.exists() || !dir.isDirectory()) {
                System.err.println("指定的路径不存在或不是目录: " + jarPathContent);
                return null;
            }

            // listFiles returns null if the directory cannot be read, which line 78 also treats as
            // no jars.
            File[] jars = dir.listFiles((d, name) -> name.endsWith("_src.jar"));
            
            if (jars == null || jars.length == 0) {
                System.err.println("在目录中未找到以 _src.jar 结尾的jar包: " + jarPathContent);
                return null;
            }
            
            // 遍历所有以 _src.jar 结尾的jar包
            for (File jarFile : jars) {
                // Jars are tried in listFiles order. The first jar whose matching entry has a
                // comment decides the result.
                String jarPath = jarFile.getAbsolutePath();

                // 使用 try-with-resources 自动关闭 ZipFile
                try (ZipFile zipFile = new ZipFile(jarPath)) {

                    // 遍历 ZipFile 中的所有文件和目录项
                    Enumeration<? extends ZipEntry> entries = zipFile.entries(); // 获取所有条目的枚举

                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        // 检查当前条目的名称是否与我们寻找的 java 文件路径匹配
                        if (entry.getName().equals(javaFilePath)) {
                            // 找到了目标文件，通过 zipFile.getInputStream(entry) 获取其内容的输入流
                            try (InputStream inputStream = zipFile.getInputStream(entry);
                                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("GBK")))) {

                                // 使用 BufferedReader 逐行读取 Java 源文件的输入流
                                String line;
                                // Sources are decoded as GBK, so non-ASCII text in other encodings
                                // comes out garbled.
                                StringBuilder currentComment = new StringBuilder();
                                boolean foundClassComment = false;

                                // 循环逐行读取文件内容，直到文件末尾 (readLine() 返回 null)
                                while ((line = reader.readLine()) != null) {
                                    // 为了方便处理，我们去除当前行的首尾空格
                                    line = line.trim();
                                    // 优先判断是否为类或接口声明行（如果找到，则尝试获取其前的注释）
                                    if (!foundClassComment && (line.contains(" class ") || line.contains(" interface "))) {
                                        // Outside a Javadoc, any line containing " class " or
                                        // " interface " ends the scan; inside one such words are
                                        // comment text. A trimmed line starting with "class X" has
                                        // no leading space and does not match.
                                        if (currentComment.toString().trim().length() > 0) {
                                            return cleanComment(currentComment.toString().trim());
                                        }
                                        // The declaration was reached with no Javadoc, so reading
                                        // stops. The outer break then moves on to the next jar.
                                        break;
                                    } else if (line.startsWith("/**")) { //处理 Javadoc 注释
                                        foundClassComment = true;
                                        currentComment = new StringBuilder();
                                        currentComment.append(line).append("\n");
                                        continue;
                                    } else if (foundClassComment && line.contains("*/")) {
                                        // Javadoc注释结束
                                        currentComment.append(line).append("\n");
                                        foundClassComment = false;
                                        continue;
                                    } else if (foundClassComment) {
                                        // 在Javadoc注释内容中
                                        currentComment.append(line).append("\n");
                                        continue;
                                    }
                                }
                            }
                            // 目标文件中没有类注释，继续查找下一个 JAR 包
                            break;
                        }
                    }
                }

                // 如果执行到这里，说明在当前的 JAR 包中未找到目标文件或其类注释
            }
            
            // 未找到目标类
            return "";
            
        } catch (Exception e) {
            System.err.println("从JAR包中获取类注释信息时发生错误: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 清理注释内容，去除注释标记和多余空格
     * @param comment 原始注释内容
     * @return 清理后的注释内容
     */
    private static String cleanComment(String comment) {
        return comment
                .replaceAll("/\\*+", "")  // 去除开头的 /**
                .replaceAll("\\*+/", "")  // 去除结尾的 */
                .replaceAll("^\\s*\\*\\s*", "") // 去除首行开头的 *
                .replaceAll("\n\\s*\\*\\s*", "\n") // 去除每行开头的 *
                .trim();
    }
}
