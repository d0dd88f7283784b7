// Stand-in for a library marker interface under its R8 name that TemplatePreviewRenderer implements.
package bj

interface a_2
