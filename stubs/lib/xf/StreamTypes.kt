// Stand-ins for the gRPC types that TemplatePreviewRenderer's merged no-op client stream takes
// (status, decompressor registry, compressor, deadline), under their R8 names.
package xf

class s1_2

class y_2

class n_2

class w_2
