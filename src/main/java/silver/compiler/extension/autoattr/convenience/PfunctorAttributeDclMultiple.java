/*
 * Defines the syntax node for a declaration of the form "functor attribute a occurs on qs ;". Its
 * seven children are stored as possibly unevaluated values and forced on first access. Its meaning
 * comes from forwarding: it builds an append of a plain functor attribute declaration for the name
 * and the occurs declarations made from the names that qs yields. Its only own equation is
 * unparse, set up by initProductionAttributeDefinitions. The static attribute tables are shared by
 * every instance and indexed by attribute number. Prodleton rebuilds nodes from reflected ASTs or
 * raw arrays, and Factory builds them from argument arrays.
 */
package silver.compiler.extension.autoattr.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PfunctorAttributeDcl;
import silver.compiler.extension.autoattr.TFunctor_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PfunctorAttributeDclMultiple extends NAGDcl {
  /**
   * Child positions, in the same order as the constructor parameters, the reify childASTs and
   * constructDirect's children array. Only positions 2 (Name) and 5 (QNames) are nonterminals; the
   * rest are tokens.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_a = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_qs = 5;
  public static final int i__G_0 = 6;
  /**
   * Null entries mark the token children, which carry no attributes. Only the Name and QNames
   * positions get attribute tables in the static block.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:core:Name", null, null, "silver:compiler:extension:convenience:QNames", null};
  /**
   * Every per-local table below is sized by this count, so a key passed to the local getters must
   * be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_functorAttributeDclMultiple;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables with one Lazy per attribute index, filled once and shared by all instances; a
   * null entry means this production gives no equation for that attribute.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Outer length 7 matches the child count; the slots for token children stay null because only
   * slots 2 and 5 are filled in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
  public static final Lazy[][] childTransDecSites = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the seven children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor was given, possibly a thunk. Its getter
   * overwrites it with the forced value so later reads do not evaluate it again.
   */
  private Object functor;
  private Object attribute;
  private Object name;
  private Object occurs;
  private Object on;
  private Object qs;
  private Object semi;
  /**
   * Both are assigned at the end of the static initializer, after the child tables exist.
   */
  public static final RTTIManager.Prodleton<PfunctorAttributeDclMultiple> prodleton;
  public static final NodeFactory<NAGDcl> factory;

  static {
    // Child variables
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    // The transitive tables are sized by the child's synthesized attribute count, not its
    // inherited count.
    childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[5] = new Lazy[NQNames.num_inh_attrs];
    childTransInheritedAttributes[5] = new Lazy[NQNames.num_syn_attrs][];
    childTransDecSites[5] = new Lazy[NQNames.num_syn_attrs];

    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Main constructor: it passes the uniqueness flag and the location annotation to NAGDcl and
   * keeps the seven children as given, without forcing them.
   */
  public PfunctorAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object functor, final Object attribute, final Object name, final Object occurs, final Object on, final Object qs, final Object semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.functor = functor;
    this.attribute = attribute;
    this.name = name;
    this.occurs = occurs;
    this.on = on;
    this.qs = qs;
    this.semi = semi;
  }

  /**
   * Convenience overloads that default isUniqueInvocation to false and origin to null, delegating
   * down to the main constructor.
   */
  public PfunctorAttributeDclMultiple(final NOriginInfo origin, final Object functor, final Object attribute, final Object name, final Object occurs, final Object on, final Object qs, final Object semi, final Object a_silver_core_location) {
    this(origin, false, functor, attribute, name, occurs, on, qs, semi, a_silver_core_location);
  }

  public PfunctorAttributeDclMultiple(final boolean isUniqueInvocation, final Object functor, final Object attribute, final Object name, final Object occurs, final Object on, final Object qs, final Object semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, functor, attribute, name, occurs, on, qs, semi, a_silver_core_location);
  }

  public PfunctorAttributeDclMultiple(final Object functor, final Object attribute, final Object name, final Object occurs, final Object on, final Object qs, final Object semi, final Object a_silver_core_location) {
    this(null, functor, attribute, name, occurs, on, qs, semi, a_silver_core_location);
  }

  public final TFunctor_kwd getChild__G_6() {
    // Util.demand forces a thunk or returns a plain value. The cast throws if the stored child has
    // the wrong class, and the write-back caches the result.
    final TFunctor_kwd result = (TFunctor_kwd) Util.demand(functor);
    functor = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_5() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(attribute);
    attribute = result;
    return result;
  }

  public final NName getChild_a() {
    final NName result = (NName) Util.demand(name);
    name = result;
    return result;
  }

  public final TOccurs_kwd getChild__G_3() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(occurs);
    occurs = result;
    return result;
  }

  public final TOn_kwd getChild__G_2() {
    final TOn_kwd result = (TOn_kwd) Util.demand(on);
    on = result;
    return result;
  }

  public final NQNames getChild_qs() {
    final NQNames result = (NQNames) Util.demand(qs);
    qs = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(semi);
    semi = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its getter. An index outside 0..6 yields null rather than
    // an exception.
    switch (index) {
      case i__G_6:
        return this.getChild__G_6();
      case i__G_5:
        return this.getChild__G_5();
      case i_a:
        return this.getChild_a();
      case i__G_3:
        return this.getChild__G_3();
      case i__G_2:
        return this.getChild__G_2();
      case i_qs:
        return this.getChild_qs();
      case i__G_0:
        return this.getChild__G_0();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw stored field, which may still be an unevaluated thunk. Callers that must
    // keep laziness use this instead of getChild.
    switch (index) {
      case i__G_6:
        return this.functor;
      case i__G_5:
        return this.attribute;
      case i_a:
        return this.name;
      case i__G_3:
        return this.occurs;
      case i__G_2:
        return this.on;
      case i_qs:
        return this.qs;
      case i__G_0:
        return this.semi;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index yields null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must stay 7, matching childTypes, the child tables, Prodleton.getChildCount and the length
    // check in reify.
    return 7;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is an AGDcl synthesized attribute number. Only unparse is filled here; other
    // attributes come through the forward.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy of this node. The two nonterminal children are taken back from
    // the decorated context, while the token children and the location are reused as stored.
    return new PfunctorAttributeDclMultiple(functor, attribute, context.childUndecoratedLazy(i_a), occurs, on, context.childUndecoratedLazy(i_qs), semi, anno_silver_core_location);
  }

	@Override
	public boolean hasForward() {
		// Always true, so any attribute without an equation in this class is computed on the tree
		// returned by evalForward.
		return true;
	}

  // Forwards to a single functor attribute declaration appended with occurs-on declarations for every listed name
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Every argument of the append is wrapped in a Thunk, so none of the forward tree is built
    // until the append node demands it.
    return new PappendAGDcl(false, new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // First half of the append: the functor and attribute keyword tokens and the semicolon are
        // reused as-is, and the name child is undecorated back into a plain Name.
        return new PfunctorAttributeDcl(false, context.childAsIsLazy(i__G_6), context.childAsIsLazy(i__G_5), Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // This location comes from the term that was decorated as child a. That makes the
            // single declaration carry the Name's own location, not that of the whole multi-name
            // declaration.
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // Second half of the append. The functor keyword token's location is passed to the occurs
        // helper, along with a qualified reference to the attribute and the list that qs produces
        // through its qnames attribute. For example, with qs listing two names, the helper gets
        // that two-element list and the same attribute reference for both.
        return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null), ((TFunctor_kwd) context.childAsIs(i__G_6)).location, new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // Refers to the attribute as a qualified name with type arguments attached, so the
            // occurs declarations name the attribute declared in the first half.
            return new PqNameWithTL(false, new Thunk(new Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // Wraps the undecorated Name in a single-identifier qualified name, located at the
                // Name as in the first half.
                return new PqNameId(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), new Thunk(new Thunk.Evaluable() {

                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // No type arguments are supplied for the attribute reference.
                return new PbotlNone(false, new Thunk(new Thunk.Evaluable() {

                  @Override
                  public final Object eval() {
                    // Here context itself is passed rather than a child, so the empty type list
                    // takes the whole declaration's location.
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }));
          }
        }), context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
      }
    }), new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // The append node as a whole is located at this entire declaration.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
  /**
   * Looks up local attribute equations by key in the shared static tables; keys must be below
   * num_local_attrs.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Full colon-separated production name; the same string appears in getType's error messages,
    // in Prodleton and in Factory.toString.
    return "silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple";
  }

  @Override
  public final TypeRep getType() {
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd"), Reflection.getType(this.getChild__G_6()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    {
      try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
          throw new SilverInternalError("Unification failed.");
        }
      }
      catch (SilverException e) {
        throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple'", e);
      }
    }
    // The production's result type is always AGDcl, whatever its children are.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

	static void initProductionAttributeDefinitions() {
		// Unparse is built from four nested String appends, each right operand thunked. The result
		// is "functor attribute " + name + " occurs on " + unparse of qs + ";". For example, a
		// name "f" and qs unparsing to "A" give "functor attribute f occurs on A;". The literal
		// spaces supply the separators.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
                        public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("functor attribute "), new Thunk(new Thunk.Evaluable() {
					@Override
                                        public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable() {
							@Override
                                                        public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable() {
									@Override
                                                                        public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
			};
	}

  public static final class Prodleton extends RTTIManager.Prodleton<PfunctorAttributeDclMultiple> {
    @Override
    public PfunctorAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the annotation check below relies on the
      // two arrays lining up.
      assert(annotationNames.length == annotationASTs.length);
      final int locationIndex = 0;
      Object a_silver_core_location = null;

      // Unifying the requested type with AGDcl can bind type variables inside resultType. If they
      // cannot unify, the AST belongs to a different type and reify fails.
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple AST.");
      }

      // Exactly seven child ASTs are needed, in the order of the index constants.
      if (childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple expected 7 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals needs the same length and order, so exactly one annotation, location, is
      // accepted. Its AST is therefore at position 0, which is why annotationASTs[0] is used
      // below.
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object functor = null;
      Object attribute = null;
      Object name = null;
      Object occurs = null;
      Object on = null;
      Object qs = null;
      Object semi = null;

      try {
        // Each child is reified against its declared type. A failure is wrapped with the child's
        // name, the total count 7 and its position, so the error points at the faulty child.
        functor = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_6", 7, 0, e);
      }
      try {
        attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_5", 7, 1, e);
      }
      try {
        name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "a", 7, 2, e);
      }
      try {
        occurs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_3", 7, 3, e);
      }
      try {
        on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_2", 7, 4, e);
      }
      try {
        qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "qs", 7, 5, e);
      }
      try {
        semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_0", 7, 6, e);
      }
      try {
        // The location annotation is reified as a Location from the only annotation AST.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple", "silver:core:location", e);
      }

      return new PfunctorAttributeDclMultiple(functor, attribute, name, occurs, on, qs, semi, a_silver_core_location);
    }

    @Override
    public PfunctorAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children in constructor order and is then reset to 0 for the
      // annotations. The arrays' lengths are not checked, so arrays shorter than 7 children or 1
      // annotation throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object functor = children[counter];
      counter++;
      Object attribute = children[counter];
      counter++;
      Object name = children[counter];
      counter++;
      Object occurs = children[counter];
      counter++;
      Object on = children[counter];
      counter++;
      Object qs = children[counter];
      counter++;
      Object semi = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;

      return new PfunctorAttributeDclMultiple(functor, attribute, name, occurs, on, qs, semi, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text of the production, listing the keyword tokens and the two named children a
      // and qs.
      return "top::AGDcl ::= 'functor' 'attribute' a::Name 'occurs' 'on' qs::QNames ';' ";
    }

    @Override
    public int getChildCount() {
      return 7;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, location, matching the annotation check in reify.
      return 1;
    }

    public String[] getOccursInh() {
      return PfunctorAttributeDclMultiple.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }
  @Override
  public RTTIManager.Prodleton<PfunctorAttributeDclMultiple> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps the argument arrays by position: children 0..6 follow the index constants and
      // annotations[0] is the location.
      return new PfunctorAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a seven-argument function type with the named parameter location, applied in
      // turn to the seven child types, then Location, then the result type AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Functor_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() { return "silver:compiler:extension:autoattr:convenience:functorAttributeDclMultiple"; }

  }
}
