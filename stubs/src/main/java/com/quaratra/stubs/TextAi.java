package com.quaratra.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the text AI, which can't be had: each tool's result is computed from the text by
 * its template_type (shorten, split into paragraphs, find the shipped forbidden words, rewrite
 * with the shipped synonyms), then handed out in chunks of 20 characters.
 */
public class TextAi {
    static String result(String type, String text, int length, String option, List<String> words, Map<String, String> synonyms) {
        switch (type) {
            case "yasuowenan":
                return shorten(text, length > 0 ? length : 2500);
            case "twwdys":
                double ratio = "精简".equals(option) ? 0.3 : "详细".equals(option) ? 0.7 : 0.5;
                return shorten(text, length > 0 ? length : (int) Math.max(1, text.length() * ratio));
            case "twwzfd":
                return paragraphs(text, length > 0 ? length : 200);
            case "weijci":
                return forbidden(text, words, "标记并替换".equals(option));
            case "bwgb":
                String out = text;
                for (Map.Entry<String, String> e : synonyms.entrySet()) out = out.replace(e.getKey(), e.getValue());
                return (option.isEmpty() ? "" : "【" + option + "版】") + out;
            default:
                return text;
        }
    }

    private static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("(?<=[。！？!?；;\\n])")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** Whole sentences from the start while they fit in length; else the first length characters. */
    static String shorten(String text, int length) {
        StringBuilder out = new StringBuilder();
        for (String s : sentences(text)) {
            if (out.length() + s.length() > length) break;
            out.append(s);
        }
        return out.length() > 0 ? out.toString() : text.substring(0, Math.min(length, text.length()));
    }

    /** Sentences grouped into paragraphs of at most length characters, each marked 【第n段】. */
    static String paragraphs(String text, int length) {
        List<StringBuilder> paras = new ArrayList<>();
        for (String s : sentences(text)) {
            if (paras.isEmpty() || paras.get(paras.size() - 1).length() + s.length() > length) paras.add(new StringBuilder());
            paras.get(paras.size() - 1).append(s);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < paras.size(); i++) out.append(i == 0 ? "" : "\n").append("【第").append(i + 1).append("段】").append(paras.get(i));
        return out.toString();
    }

    static String forbidden(String text, List<String> words, boolean replace) {
        List<String> found = new ArrayList<>();
        String replaced = text;
        for (String w : words) {
            if (text.contains(w)) {
                found.add(w);
                replaced = replaced.replace(w, "*".repeat(w.length()));
            }
        }
        if (found.isEmpty()) return "未检测到违禁词。";
        return "检测到违禁词：" + String.join("、", found) + "。" + (replace ? "\n替换后：" + replaced : "");
    }

    static List<String> chunks(String result) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < result.length(); i += 20) out.add(result.substring(i, Math.min(result.length(), i + 20)));
        return out;
    }
}
