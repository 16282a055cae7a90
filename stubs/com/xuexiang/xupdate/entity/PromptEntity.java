// Stand-in for XUpdate's PromptEntity (not served by any registry): the prompt settings handed to
// the prompter; the project's prompter draws its own dialog and reads none.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
