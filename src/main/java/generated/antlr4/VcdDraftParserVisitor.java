package generated.antlr4;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link VcdDraftParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface VcdDraftParserVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#value_change_dump_file}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue_change_dump_file(@NotNull VcdDraftParser.Value_change_dump_fileContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#decl_upscope}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDecl_upscope(@NotNull VcdDraftParser.Decl_upscopeContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#decl_var}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDecl_var(@NotNull VcdDraftParser.Decl_varContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#decl_timescale}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDecl_timescale(@NotNull VcdDraftParser.Decl_timescaleContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#var_type}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVar_type(@NotNull VcdDraftParser.Var_typeContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#all_letter_keywords}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAll_letter_keywords(@NotNull VcdDraftParser.All_letter_keywordsContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#value_change}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue_change(@NotNull VcdDraftParser.Value_changeContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#vcd_name}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVcd_name(@NotNull VcdDraftParser.Vcd_nameContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#value_change_dump_header}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue_change_dump_header(@NotNull VcdDraftParser.Value_change_dump_headerContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#var_ref_id}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVar_ref_id(@NotNull VcdDraftParser.Var_ref_idContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#sim_time_command}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSim_time_command(@NotNull VcdDraftParser.Sim_time_commandContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#var_ref_msb_idx}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVar_ref_msb_idx(@NotNull VcdDraftParser.Var_ref_msb_idxContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#simulation_command}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSimulation_command(@NotNull VcdDraftParser.Simulation_commandContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#comment_c}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitComment_c(@NotNull VcdDraftParser.Comment_cContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#declaration_command}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclaration_command(@NotNull VcdDraftParser.Declaration_commandContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#identify}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdentify(@NotNull VcdDraftParser.IdentifyContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#decl_version}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDecl_version(@NotNull VcdDraftParser.Decl_versionContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#vector_value_change}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVector_value_change(@NotNull VcdDraftParser.Vector_value_changeContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#vector_value_change_binary}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVector_value_change_binary(@NotNull VcdDraftParser.Vector_value_change_binaryContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#declaration_end}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclaration_end(@NotNull VcdDraftParser.Declaration_endContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#var_ref_bit_idx}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVar_ref_bit_idx(@NotNull VcdDraftParser.Var_ref_bit_idxContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#decl_date}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDecl_date(@NotNull VcdDraftParser.Decl_dateContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#scalar_value_change}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitScalar_value_change(@NotNull VcdDraftParser.Scalar_value_changeContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#decl_scope}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDecl_scope(@NotNull VcdDraftParser.Decl_scopeContext ctx);
	/**
	 * Visit a parse tree produced by {@link VcdDraftParser#vector_value_change_real}.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVector_value_change_real(@NotNull VcdDraftParser.Vector_value_change_realContext ctx);
}
