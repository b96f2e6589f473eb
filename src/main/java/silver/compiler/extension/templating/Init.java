/*
 * Attaches the templating grammar's attribute equations to the template syntax in three guarded
 * phases: initAllStatics, init and postInit, each running the same phase of the grammars this one
 * uses before its own work. When this class loads, each index constant takes the next free slot
 * number from a counter in the syntax grammar's Init. setupInheritedAttributes writes attribute
 * names into those slots of the nonterminals' occurs_syn arrays.
 * initProductionAttributeDefinitions registers terminals and productions and installs lazy
 * equations: stringTemplate builds a list of expression pieces for a single-line template,
 * ppTemplate builds a pretty-print document for a multi-line one. postInit then records each
 * attribute/nonterminal pair with RTTIManager under the same slot numbers.
 */
package silver.compiler.extension.templating;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// One guard flag per phase; each is set on entry, so a repeated call to that phase returns at
	// once without redoing its work.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		// The flag is set before any dependency is visited, so if a dependency's initAllStatics
		// reaches back into this class, the guard above stops it at once instead of recursing.
		preInit = true;
		// Dependencies are visited in the listed order before anything of this grammar's own is
		// set up.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.templating.syntax.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Slot names are written before the dependencies' init runs; the slot numbers come from
		// the index constants below, which were fixed when this class loaded, so they can already
		// be used here.
		Init.setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.templating.syntax.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.core.Init.init();
		silver.langutil.pp.Init.init();
		silver.reflect.util.Init.init();
		init();
		// Equations are installed only after every dependency's init has run. They construct nodes
		// from other grammars (pp's Pcat, core's PstringConst and Pcons) and read the syntax
		// grammar's waterDoc and waterString slots.
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;
		// Dependencies record their occurs entries first; this grammar's registerOccurs calls
		// follow once all of them have returned.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.templating.syntax.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
		// Each call pairs a nonterminal's full name, an attribute's full name and the slot that
		// attribute holds on that nonterminal; NonWater is registered twice because both
		// stringTemplate and ppTemplate occur on it, at different slots.
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateString", "silver:compiler:extension:templating:stringTemplate", Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateString", "silver:compiler:extension:templating:ppTemplate", Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody", "silver:compiler:extension:templating:stringTemplate", Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem", "silver:compiler:extension:templating:stringTemplate", Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:NonWater", "silver:compiler:extension:templating:stringTemplate", Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateStringBody", "silver:compiler:extension:templating:ppTemplate", Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateStringBodyItem", "silver:compiler:extension:templating:ppTemplate", Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem);
		common.RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:NonWater", "silver:compiler:extension:templating:ppTemplate", Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater);
	}

	private static void setupInheritedAttributes() {
		// Each line stores an attribute's full name at its slot in the nonterminal's occurs_syn
		// array, using the same index constant the equations use, so that slot number can be
		// mapped back to the attribute's name.
		silver.compiler.extension.templating.syntax.NSingleLineTemplateString.occurs_syn[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString] = "silver:compiler:extension:templating:stringTemplate";
		silver.compiler.extension.templating.syntax.NTemplateString.occurs_syn[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString] = "silver:compiler:extension:templating:ppTemplate";
		silver.compiler.extension.templating.syntax.NSingleLineTemplateStringBody.occurs_syn[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody] = "silver:compiler:extension:templating:stringTemplate";
		silver.compiler.extension.templating.syntax.NSingleLineTemplateStringBodyItem.occurs_syn[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = "silver:compiler:extension:templating:stringTemplate";
		silver.compiler.extension.templating.syntax.NNonWater.occurs_syn[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = "silver:compiler:extension:templating:stringTemplate";
		silver.compiler.extension.templating.syntax.NTemplateStringBody.occurs_syn[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody] = "silver:compiler:extension:templating:ppTemplate";
		silver.compiler.extension.templating.syntax.NTemplateStringBodyItem.occurs_syn[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = "silver:compiler:extension:templating:ppTemplate";
		// NonWater's two entries cannot collide: stringTemplate and ppTemplate each incremented
		// count_syn__ON__NonWater once when their index constants were assigned.
		silver.compiler.extension.templating.syntax.NNonWater.occurs_syn[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = "silver:compiler:extension:templating:ppTemplate";
	}

	private static void initProductionAttributeDefinitions() {
		// Terminals are registered first; after that, each production's equations are installed
		// before its prodleton is registered with RTTIManager.
		common.RTTIManager.registerTerminal(TPPTemplate_kwd.terminalton);
		common.RTTIManager.registerTerminal(TSLTemplate_kwd.terminalton);
		PantiquoteDoc.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PantiquoteDoc.prodleton);
		PpptemplateExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PpptemplateExpr.prodleton);
		PsingleLineTemplateExpr.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PsingleLineTemplateExpr.prodleton);
		PstringAppendCall.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PstringAppendCall.prodleton);
		// The pieces a single-line template appends (stringTemplate) and the document a multi-line one
		// builds (ppTemplate), on the template syntax: literal text is a string constant (a text
		// document), an escape ${e} is e itself (an antiquoteDoc(e), which translate turns back into e).
		// top.stringTemplate = b.stringTemplate;
		silver.compiler.extension.templating.syntax.PsingleLineTemplateString.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString] = new common.Lazy() {
			// The child b's stringTemplate is reached through its lazy synthesized accessor and
			// demanded, so this node's value is the body's list itself, not a deferred reference
			// to it.
			public final Object eval(final common.DecoratedNode context) {
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PsingleLineTemplateString.i_b, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody));
			}
		};
		// top.stringTemplate = h.stringTemplate ++ t.stringTemplate;
		silver.compiler.extension.templating.syntax.PsingleLineBodyCons.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The head item's list is demanded here, but the tail body's list is passed to
				// AppendCell.append without being demanded. The pieces stay in source order: a
				// head giving [stringConst(w), e] and a tail giving [stringConst(v)] append to
				// three pieces in that order.
				return common.AppendCell.append((common.ConsCell) common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PsingleLineBodyCons.i_h, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem)), context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PsingleLineBodyCons.i_t, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody));
			}
		};
		// top.stringTemplate = h.stringTemplate;
		silver.compiler.extension.templating.syntax.PsingleLineBodyOne.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PsingleLineBodyOne.i_h, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem));
			}
		};
		// top.stringTemplate = [stringConst(w)];
		silver.compiler.extension.templating.syntax.PsingleLineItemWater.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A one-element list: the water text as a string constant, ended by ConsCell.nil.
				return new common.ConsCell(Init.waterConst(context, silver.compiler.extension.templating.syntax.PsingleLineItemWater.i_w), common.ConsCell.nil);
			}
		};
		// top.stringTemplate = nw.stringTemplate;
		silver.compiler.extension.templating.syntax.PsingleLineItemEscape.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// An item that is only an escape contributes exactly the escape's pieces, demanded
				// from the NonWater child.
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PsingleLineItemEscape.i_nw, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater));
			}
		};
		// top.stringTemplate = stringConst(w) :: nw.stringTemplate;
		silver.compiler.extension.templating.syntax.PsingleLineItemWaterEscape.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The head cell is built at once from the water text, while the tail is the
				// escape's stringTemplate, not yet demanded. For example, text x = followed by
				// ${e} yields [stringConst("x = "), e].
				return new common.ConsCell(Init.waterConst(context, silver.compiler.extension.templating.syntax.PsingleLineItemWaterEscape.i_w), context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PsingleLineItemWaterEscape.i_nw, Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater));
			}
		};
		// top.stringTemplate = [e];
		silver.compiler.extension.templating.syntax.Pnonwater.synthesizedAttributes[Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// childUndecoratedLazy passes the escaped expression tree itself, undecorated, as
				// the only piece, so the appended list holds the user's expression as written
				// rather than a decorated copy.
				return new common.ConsCell(context.childUndecoratedLazy(silver.compiler.extension.templating.syntax.Pnonwater.i_e), common.ConsCell.nil);
			}
		};
		// top.ppTemplate = antiquoteDoc(e);
		silver.compiler.extension.templating.syntax.Pnonwater.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Wraps the undecorated escaped expression in an antiquoteDoc node; the collection
				// piece added at the end of this method names that production.
				return new PantiquoteDoc(false, context.childUndecoratedLazy(silver.compiler.extension.templating.syntax.Pnonwater.i_e));
			}
		};
		// top.ppTemplate = b.ppTemplate;
		silver.compiler.extension.templating.syntax.PtemplateString.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PtemplateString.i_b, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody));
			}
		};
		// top.ppTemplate = cat(h.ppTemplate, t.ppTemplate);
		silver.compiler.extension.templating.syntax.PbodyCons.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Both children reach Pcat lazily, so neither document is computed when the cat
				// node is built; because bodies recurse on their tail, three items nest as cat(h1,
				// cat(h2, h3)).
				return new silver.langutil.pp.Pcat(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PbodyCons.i_h, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem), context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PbodyCons.i_t, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody));
			}
		};
		// top.ppTemplate = h.ppTemplate;
		silver.compiler.extension.templating.syntax.PbodyOne.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A body with a single item is that item's document, with no cat around it.
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PbodyOne.i_h, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem));
			}
		};
		// top.ppTemplate = w.waterDoc;
		silver.compiler.extension.templating.syntax.PitemWater.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Water's document is the syntax grammar's own waterDoc attribute, read with that
				// grammar's index constant rather than one defined in this class.
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PitemWater.i_w, silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_Water));
			}
		};
		// top.ppTemplate = nw.ppTemplate;
		silver.compiler.extension.templating.syntax.PitemEscape.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.Util.demand(context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PitemEscape.i_nw, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater));
			}
		};
		// top.ppTemplate = cat(w.waterDoc, nw.ppTemplate);
		silver.compiler.extension.templating.syntax.PitemWaterEscape.synthesizedAttributes[Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Water text followed by an escape becomes one cat node, with the water's document
				// on the left and the escape's antiquoteDoc on the right, both passed lazily.
				return new silver.langutil.pp.Pcat(false, context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PitemWaterEscape.i_w, silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_Water), context.childDecoratedSynthesizedLazy(silver.compiler.extension.templating.syntax.PitemWaterEscape.i_nw, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater));
			}
		};
		// An antiquoteDoc in a reflected template translates to its escaped expression itself.
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			// The piece is a one-element list, built by Pcons on a fresh OriginContext for the
			// nonterminalAST node, holding the full name of antiquoteDoc; addPiece joins it to the
			// other grammars' pieces in metatranslation's directAntiquoteProductions collection.
			return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:compiler:extension:templating:antiquoteDoc"), common.ConsCell.nil);
		}});
	}

	// Slot counters: read by the nonterminal and production classes at class-load, so they stay
	// above the index constants that increment them.
	public static int count_local__ON__silver_compiler_extension_templating_stringAppendCall = 0;
	// No index constant in this class increments these four local counters, so within this class
	// they stay at zero.
	public static int count_local__ON__silver_compiler_extension_templating_singleLineTemplateExpr = 0;
	public static int count_local__ON__silver_compiler_extension_templating_pptemplateExpr = 0;
	public static int count_local__ON__silver_compiler_extension_templating_antiquoteDoc = 0;

	// Index constants: each takes the current value of its counter and bumps it, so no two
	// attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateString++;
	public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateString++;
	public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateStringBody++;
	public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateStringBodyItem++;
	public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater = silver.compiler.extension.templating.syntax.Init.count_syn__ON__NonWater++;
	public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateStringBody++;
	public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateStringBodyItem++;
	// Constants are assigned in textual order when the class loads. If count_syn__ON__NonWater is
	// 0 at that point, stringTemplate on NonWater takes 0, this line takes 1, and the counter is
	// left at 2 for any later attribute.
	public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater = silver.compiler.extension.templating.syntax.Init.count_syn__ON__NonWater++;

	static final common.DecoratedNode context = common.TopNode.singleton;

	// The literal text of single-line water child i as a string constant at the water's location:
	// its waterString is already written as it stands between a string literal's quotes.
	private static Object waterConst(final common.DecoratedNode context, final int i) {
		// The location is read from the undecorated child after casting it to NSingleLineWater. It
		// is used twice: as the new terminal's location and as the stringConst's location
		// annotation.
		final Object loc = ((silver.compiler.extension.templating.syntax.NSingleLineWater) context.childAsIs(i)).getAnno_silver_core_location();
		// waterString is read from the decorated child at its slot in the syntax grammar and cast
		// to StringCatter before it is concatenated.
		final common.StringCatter text = (common.StringCatter) context.childDecorated(i).synthesized(silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater);
		// Surrounding the text with double quotes gives the lexeme a String_t terminal would carry
		// for that literal: water text ab yields lexeme "ab", quotes included, inside a
		// stringConst at the same location.
		return new silver.compiler.definition.core.PstringConst(false, new silver.compiler.definition.core.TString_t(new common.StringCatter("\"" + text.toString() + "\""), (silver.core.NLocation) loc), loc);
	}
}
